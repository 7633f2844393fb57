/*
 * Shows a list of AI image task records for the record type passed under "recordType". Type 2 uses
 * a two-column staggered grid, and every other type uses a vertical list; the adapter mode and the
 * result taskType follow the same split. Records are fetched through the view model's
 * requestRecord from onResume, from pull-to-refresh and from load-more, and the latter two
 * listeners reach the layout through the data binding config. Each posted result is handed to
 * analysisData. Tapping a record opens CreationResultActivity with that record's task number and a
 * TaskRequestBean rebuilt from it.
 */
package com.template.cut.ui.creation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.AiImgRecordAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.TaskRequestBean
import com.template.cut.databinding.AiImgRecordFragmentBinding
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AiImgRecordFragment : BaseFragment() {
    /**
     * Stays 1 until onViewCreated reads the arguments that newInstance stores.
     */
    private var mType = 1
    private val mVM: AiRecordViewModel by lazy {
        getFragemntScopeViewModel(AiRecordViewModel::class.java)
    }

    private val mBinding by lazy { binding as AiImgRecordFragmentBinding }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.ai_img_record_fragment, BR.vm, mVM
        )
            .addBindinParam(BR.refresh, recordRefresh)
            .addBindinParam(BR.loadMore, recordLoadMore)
    }

    override fun onResume() {
        super.onResume()
        Log.e("AiImgRecordFragment", "onResume: ${mBinding.recordList.layoutManager == null}")
        // The first page is requested only while the adapter is empty, so coming back to the
        // fragment keeps the records already loaded.
        if (mFinishedAdapter.itemCount <= 0){
            mVM.requestRecord(true, mType)
        }
    }
    override fun initViewModel() {
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, and type 0 falls into the list branch
            // with adapter mode 1 and taskType 3.
            mType = it.getInt("recordType")
        }
        val binding = mBinding
        Log.e("AiImgRecordFragment", "onViewCreated: ")
        if(mType == 2){
            binding.recordList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // （修改动画从而不会闪烁）
            (binding.recordList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            (binding.recordList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recordList.itemAnimator?.changeDuration = 0
        }else {
            binding.recordList.layoutManager = LinearLayoutManager(mActivity)
        }
        // This is the first access of the lazy adapter, and it comes after mType is set above. The
        // adapter captures mType when it is created, so a later change to mType would not switch
        // its mode.
        mFinishedAdapter.setOnItemClickListener { _, item, _ ->
            val intent = Intent(mActivity, CreationResultActivity::class.java)
            intent.putExtra("taskNO", item.taskNo)
            intent.putExtra("taskType", if (mType == 2) 2 else 3)
            // A null uImage is sent as an empty string.
            val request = TaskRequestBean(item.scale.id, item.style.id, item.artist.id, item.description, item.uImage?:"")
            intent.putExtra("taskRequest", request)
            startActivity(intent)
        }
        binding.recordList.adapter = mFinishedAdapter
        mVM.recordData.observe(viewLifecycleOwner) {
            it.result.data.isNullOrEmpty()
            mVM.analysisData(it.result)
        }
    }
    private val mFinishedAdapter: AiImgRecordAdapter by lazy { AiImgRecordAdapter(mActivity, if(mType==2)0 else 1) }
    /**
     * Refresh passes true to ask for a fresh first page, and load-more passes false.
     */
    private val recordRefresh = OnRefreshListener { mVM.requestRecord(true, mType) }
    private val recordLoadMore = OnLoadMoreListener { mVM.requestRecord(false, mType) }
    companion object {
        @JvmStatic
        fun newInstance(type: Int): AiImgRecordFragment {
            val fragment = AiImgRecordFragment()
            val bundle = Bundle().apply {
                putInt("recordType", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
