/*
 * Builds tabs whose set depends on the install channel and links them to a ViewPager through
 * MagicIndicatorBindAdapter. The selected index travels through the view model's viewpagerIndex. A
 * tab click posts the index, and the observer moves the pager to that index.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ClassState
import com.template.cut.bind.MagicIndicatorBindAdapter
import com.template.cut.databinding.WhiteCutActivityBinding
import com.template.cut.reform.getChannel

class WhiteCutActivity : BaseActivity() {

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }

    private val mVM: WhiteCutViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.white_cut_activity, BR.whiteCutVm, mVM)
            .addBindinParam(BR.whiteCutClick, ClickProxy())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newList = arrayListOf<ClassState>()
        // The CATEGORY_DOUYIN tab is dropped only when the channel equals "kuaishou" exactly.
        if (getChannel(this) != "kuaishou") {
            newList.add(ClassState(Constants.CATEGORY_DOUYIN, "抖音专区", false))
        }
        // The CATEGORY_KUAISHOU tab is dropped for any channel containing "toutiao", so
        // "toutiao_qw" gets one tab and an unrelated channel gets both.
        if (!getChannel(this).contains("toutiao")) {
            newList.add(ClassState(Constants.CATEGORY_KUAISHOU, "快手专区", false))
        }
        (binding as WhiteCutActivityBinding).magicWhiteCut.run {
            val commonNavigatorAdapter = HomeFragmentTabAdapter(newList).apply {
                // The click only posts the index, and the observer below does the page switch.
                clickItem = { index, _ ->
                    mVM.viewpagerIndex.postValue(index)
                }
            }
            MagicIndicatorBindAdapter.childViewPager2AdapterFun(
                this,
                WhiteCutData(newList, this@WhiteCutActivity, commonNavigatorAdapter), null
            )
        }
        mVM.viewpagerIndex.observe(this) { index ->
            (binding as WhiteCutActivityBinding).viewPager.currentItem = index ?: 0
        }
        if (isVip()) {
            intent.getBooleanExtra("taskStudy", true)
        }
    }
}
