/*
 * Shows the newest cloud-cut tasks and a set of category tabs, with CloudCutTaskFViewModel doing
 * the loading. onResume calls getCategory until a non-empty result has arrived, and calls
 * getNewestTaskList while the list adapter is empty. The observers set up in onViewCreated feed
 * the task list into the adapter and wrap categories in fragmentData, together with a tab adapter
 * whose clicks post the selected index. ClickProxy and the item click listener send a user who is
 * not logged in to LoginActivity; otherwise they open the detail, account or consult screens.
 */
package com.template.cut.ui.cloudcut

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CloudCutTaskListAdapter
import com.template.cut.adapter.HomeFragmentTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.databinding.CloudCutTaskFragmentBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.goToQuestionListActivity

class CloudCutTaskFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CloudCutTaskFragment {
            val args = Bundle()
            val fragment = CloudCutTaskFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Changes only on a successful, non-null category result; an empty list keeps it false, so the
     * next onResume calls getCategory again.
     */
    private var hasData = false

    override fun getDataBindingConfig(): DataBindingConfig {
        // The casts in onResume and in the newTasks observer assume the layout installs this
        // adapter on recyclerView.
        val adapter = CloudCutTaskListAdapter(requireContext(), 1)
        adapter.setOnItemClickListener(setItemClick())
        return DataBindingConfig(R.layout.cloud_cut_task_fragment, BR.viewModel, mVM).addBindinParam(BR.clickProxy, ClickProxy()).addBindinParam(BR.adapter, adapter)
    }

    private val mVM: CloudCutTaskFViewModel by viewModels()

    private val mBinding : CloudCutTaskFragmentBinding by lazy {
        binding as CloudCutTaskFragmentBinding
    }

    override fun onResume() {
        super.onResume()
        if(!hasData){
            mVM.getCategory()
        }
        // An empty adapter, whether from a failed or an empty load, triggers another fetch on
        // every resume.
        if((mBinding.recyclerView.adapter as CloudCutTaskListAdapter).itemCount==0){
            mVM.getNewestTaskList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVM.newTasks.observe(viewLifecycleOwner) {
            // A failed result is ignored, so the list keeps whatever it last showed.
            if(it.status.success){
                (mBinding.recyclerView.adapter as CloudCutTaskListAdapter).submitList(it.data.data)
            }
        }
        mVM.result.observe(viewLifecycleOwner) {
            if(it.status.success){
                if(it.data!=null){
                    hasData = it.data!!.isNotEmpty()
                    // The fragment itself is passed in, and postValue delivers the update
                    // asynchronously on the main thread.
                    mVM.fragmentData.postValue(CloudCutTaskFragmentData(it.data!!,this, HomeFragmentTabAdapter(it.data!!).apply {
                        clickItem = { index, classificationVo ->
                            mVM.viewpagerIndex.postValue(index)
                        }
                    }))
                }
            }
        }
    }

    override fun initViewModel() {
    }

    inner class ClickProxy {
        fun toConsult(type: Int) {
            if (isLogin()) {
                if (isVip()) {
                    gotoActivity<ConsultActivity>(
                        Pair("type", type)
                    )
                } else {
                    // On this channel a non-VIP user gets the CdkDialog instead of the VIP
                    // purchase dialog.
                    if (getRealChannel() == "toutiao_qw"){
                        CdkDialog(requireActivity()).show(requireActivity().supportFragmentManager)
                    }else {
                        VipDialog(
                            mActivity!!, {
                                startActivity(Intent(context, VipActivity::class.java))
                            }, {})
                            .show(mActivity!!.supportFragmentManager)
                    }
                }
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun toMyAccount(){
            if (isLogin()) {
                gotoActivity<CloudCutAccountActivity>()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun toTaskDetails(){
            if (isLogin()) {
                // Only the first task in the newest list is opened; with no tasks the tap does
                // nothing.
                if (mVM.newTasks.value?.data?.data?.isNotEmpty() == true) {
                    gotoActivity<CloudCutTaskDetailsActivity>(
                        Pair("cloudCutTaskId", mVM.newTasks.value?.data?.data!![0].id)
                    )
                }
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun toQuestionHelp(){
            goToQuestionListActivity(mActivity, isLogin(), 6)
        }

    }

    private fun setItemClick(): ((view: View, item: CloudCutTaskBean, position: Int) -> Unit) {
        // The view and position are ignored; only item.id goes to the detail screen.
        return { _, item, _ ->
            if (isLogin()) {
                gotoActivity<CloudCutTaskDetailsActivity>(
                    Pair("cloudCutTaskId",item.id)
                )
            } else {
                gotoActivity<LoginActivity>()
            }
        }
    }
}
