/*
 * Shows a category screen whose tabs and pages are built once SyjCategoryViewModel delivers a
 * category list. initView registers the observer first and then calls getSyjCategory, so the
 * result is handled inside the observer block. Each category gets an extra leading child entry.
 * The tab adapter, the MagicIndicator navigator and the ViewPager are then wired to the same data,
 * and a tab click moves the pager.
 */
package com.template.cut.ui.activity

import android.util.Log
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.SyjCategoryMagicAdapter
import com.template.cut.adapter.SyjCategoryTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.SYJCategoryChildBean
import com.template.cut.bind.bindMagicIndicator
import com.template.cut.databinding.SyjCategoryActivityBinding
import com.template.cut.reform.showToast
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SyjCategoryActivity : BaseActivity() {
    private val mVM by viewModels<SyjCategoryViewModel>()
    private val mBinding by lazy { binding as SyjCategoryActivityBinding }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.syj_category_activity, BR.syjCategoryVm, mVM)
            .addBindinParam(BR.syjCategoryClick, ClickProxy())
    }

    override fun initView() {
        super.initView()
        mVM.category.observe(this) {
            // A failed status or a null or empty list only shows a toast and leaves the pager
            // without an adapter. The null check also lets data be used as non-null below.
            if (!it.status.success || it.data.isNullOrEmpty()) {
                showToast(this@SyjCategoryActivity, "数据获取失败请重试")
                return@observe
            }
            Log.e("categoryResult", "initView: "+it.data)
            it.data.forEach {
               // Inserting at index 0 mutates each category's child list in place, so the added
               // entry comes first.
               it.subclassifications.add(0,SYJCategoryChildBean(0,"全部",true))
            }
            val syjCategoryTabAdapter = SyjCategoryTabAdapter(it.data)
            syjCategoryTabAdapter.clickItem = { p, _ ->
                mBinding.viewPager.currentItem = p
            }
            val syjCategoryData =
                SyjCategoryData(it.data, this@SyjCategoryActivity, syjCategoryTabAdapter)
            val commonNavigator = CommonNavigator(mBinding.indicator.context)
            mBinding.indicator.navigator = commonNavigator
            // The navigator and the pager both take their entries from syjCategoryData, which
            // keeps the tabs and the pages the same length.
            commonNavigator.adapter = syjCategoryData.adapter
            mBinding.viewPager.adapter = SyjCategoryMagicAdapter(syjCategoryData.fragment,syjCategoryData.list)
            // Keeps every category page alive once it is built. With 5 categories, the limit is 5.
            mBinding.viewPager.offscreenPageLimit = syjCategoryData.list.size
            mBinding.viewPager.bindMagicIndicator(mBinding.indicator, null)
            // Each successful load starts on the first category.
            mBinding.viewPager.currentItem = 0
        }
        mVM.getSyjCategory()
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }
}
