/*
 * Shows the user's cards in a list backed by CloudCutVerityCardViewModel. The first load happens
 * in initView, and pulling to refresh calls getMyCardList again. Each result arrives through
 * cardsResult, which stops the refresh indicator and fills the adapter. Both click handlers only
 * close the screen.
 */
package com.template.cut.ui.cloudcut

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CloudCutCardListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.CloudCutVerityCardActivityBinding

class CloudCutVerityCardActivity: BaseActivity() {
    private val mVM: CloudCutVerityCardViewModel by viewModels()
    /**
     * Lazily casts the base binding to this layout's binding type, so it is first read inside
     * initView.
     */
    private val mBinding: CloudCutVerityCardActivityBinding by lazy {
        binding as CloudCutVerityCardActivityBinding
    }
    private val mAdapter : CloudCutCardListAdapter by lazy {
        CloudCutCardListAdapter(this)
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.cloud_cut_verity_card_activity ,BR.vm , mVM )
            .addBindinParam(BR.click  , ClickProxy())
    }

    override fun initView() {
        super.initView()
        // Item clicks are ignored on this screen
        mAdapter.setOnItemClidListener { itemView, view, bean, position ->  }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener {
            mVM.getMyCardList()
        }
        // The refresh indicator is stopped for every result, failures included; a failed or
        // null-data response keeps the list already shown.
        mVM.cardsResult.observe(this){
            mBinding.refreshLayout.finishRefresh()
            if (it.status.success && it.data != null){
                mAdapter.submitList(it.data)
            }
        }
        // Runs after the observer is attached, so the first result reaches it.
        mVM.getMyCardList()
    }

    inner class ClickProxy{
        fun back(){
            finish()
        }
        /**
         * Does the same as back: it only closes the screen.
         */
        fun toSubmitTask(){
            finish()
        }
    }
}
