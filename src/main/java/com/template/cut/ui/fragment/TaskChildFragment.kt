/*
 * Shows the cut tasks for the task id passed through newInstance, listing TaskChildViewModel
 * records in CutTaskAdapter. Records are requested whenever the fragment resumes with an empty
 * list, and again on pull-to-refresh. Each result stops the refresh, replaces the list (with an
 * empty list on failure) and toggles the empty-state views. Tapping an item opens
 * CutTaskDetailsActivity with that item as an extra.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CutTaskAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.TaskChildFragmentBinding
import com.template.cut.ui.activity.CutTaskDetailsActivity

class TaskChildFragment : BaseFragment() {
    /**
     * This value is passed to requestRecord as is.
     */
    private var mCId: Int = -1

    private val mVM: TaskChildViewModel by lazy {
        getFragemntScopeViewModel(TaskChildViewModel::class.java)
    }

    private val mBinding: TaskChildFragmentBinding by lazy {
        binding as TaskChildFragmentBinding
    }

    internal val mFinishedAdapter: CutTaskAdapter by lazy {
        CutTaskAdapter(mActivity)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the bundle lacks the key, so only a fragment with no arguments
            // keeps -1.
            mCId = it.getInt("taskId")
        }
        val binding = mBinding
        binding.run {
            Log.e("TaskChildFragment", "onViewCreated: ")
            // putExtra needs an overload matching the item's type.
            mFinishedAdapter.setOnItemClickListener { view, item, position ->
                val intent = Intent(mActivity, CutTaskDetailsActivity::class.java)
                intent.putExtra("cutTaskDetails", item)
                startActivity(intent)
            }

            rvTaskChild.run {
                adapter = mFinishedAdapter
            }
            srlTaskChild.setOnRefreshListener {
                mVM.requestRecord(mCId)
            }
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not stack observers.
            mVM.taskListData.observe(viewLifecycleOwner) {
                if (srlTaskChild.isRefreshing) {
                    srlTaskChild.finishRefresh()
                }
                if (it.status.success) {
                    mFinishedAdapter.submitList(it.data)
                } else {
                    // Clearing the list on failure removes rows left over from an earlier success.
                    mFinishedAdapter.submitList(emptyList())
                }

                ivEmptyTask.visibility = if (mFinishedAdapter.itemCount > 0) View.GONE else View.VISIBLE

                tvEmptyTask.visibility = if (mFinishedAdapter.itemCount <= 0) View.VISIBLE else View.GONE

            }
        }

    }

    override fun initViewModel() {}
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds mVM to the layout's vm variable, and reading mVM here creates the view model
        // lazily.
        return DataBindingConfig(R.layout.task_child_fragment, BR.vm, mVM)
    }

    companion object {
        @JvmStatic
        fun newInstance(taskId: Int): TaskChildFragment {
            return TaskChildFragment().apply {
                val bundle = Bundle()
                bundle.putInt("taskId", taskId)
                this.arguments = bundle
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("TaskChildFragment", "onResume: ${mBinding.rvTaskChild.layoutManager==null}" )
        // The request runs only while the list is empty, so coming back to a filled list does not
        // reload it; the swipe gesture handles refreshing.
        if (mFinishedAdapter.itemCount <= 0)
            mVM.requestRecord(mCId)
    }
}
