/*
 * Shows a paged list of free examples that are loaded through the activity-scoped
 * CreationViewModel, and lets the user select one of them. onResume asks for data only when the
 * adapter is empty. Pull-to-refresh reloads, and load-more asks for the page after mainVM.page.
 * Each result emission stops both loading indicators, submits the received list and recomputes the
 * selected index from the beans' select flags. A click swaps in a list holding fresh copies of the
 * old and new selected beans, and stores the new index in the view model.
 */
package com.template.cut.ui.creation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.FreeExampleAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.FreeExampleBean
import com.template.cut.databinding.FreeExampleFragmentBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FreeExampleFragment : BaseFragment() {
    /**
     * Activity-scoped, so the selected index and the page number outlive this fragment's view.
     */
    private val mainVM by activityViewModels<CreationViewModel>()

    private val mBinding by lazy {
        binding as FreeExampleFragmentBinding
    }

    val mFreeAdapter by lazy {
        FreeExampleAdapter(mActivity)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.free_example_fragment, BR.freeExampleFrag, mainVM)
    }

    override fun initViewModel() {

    }

    // Replaces the old and new selected items with copies so the diff sees the selection change
    private fun getNewDiffList(list: MutableList<FreeExampleBean>, oldIndex: Int, newIndex: Int): MutableList<FreeExampleBean>{
        // The list is copied so that currentList is never mutated; only the two touched positions
        // get new bean instances.
        val newList = list.toMutableList()
        // -1 means nothing is selected yet, which is what the observer sets when no bean has
        // select set.
        if (oldIndex != -1) {
            val oldNewBean = list[oldIndex].copy()
            oldNewBean.select = false
            newList.removeAt(oldIndex)
            newList.add(oldIndex, oldNewBean)
        }
        // Example: with oldIndex 2 and newIndex 5, position 2 becomes a deselected copy and
        // position 5 a selected copy, while every other position keeps its original reference.
        val selectNewBean = list[newIndex].copy()
        selectNewBean.select = true
        newList.removeAt(newIndex)
        newList.add(newIndex, selectNewBean)
        return newList.toMutableList()
    }

    override fun onResume() {
        super.onResume()
        // Skipping the fetch when items exist keeps the loaded list and the selection when the
        // user returns to this screen.
        if (mFreeAdapter.itemCount <= 0) {
            mainVM.getFreeExamples()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFreeAdapter.setOnItemClickListener { _, bean, position ->
            if (!bean.select) {
                mFreeAdapter.submitList(getNewDiffList(mFreeAdapter.currentList, mainVM.mFreeSelectIndex, position))
                // Stored after the submit so that the next click knows which position to clear.
                mainVM.mFreeSelectIndex = position
            }
        }

        mBinding.examplesList.adapter = mFreeAdapter

        mBinding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mainVM.getFreeExamples()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The request is derived from the view model's current page, so page 3
                    // requests 4.
                    mainVM.getFreeExamples(mainVM.page + 1)
                }

            })
        }

        mainVM.freeExamplesResult.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.apply {
                // Both indicators are finished on every emission, null included, so neither
                // spinner is left running.
                finishRefresh()
                finishLoadMore()
            }
            it ?: return@observe

            it.data?.let { nextPackageInfo ->
                mFreeAdapter.submitList(nextPackageInfo.data)
                // A null list or no selected bean gives -1.
                mainVM.mFreeSelectIndex = nextPackageInfo.data?.indexOfFirst { bean -> bean.select } ?: -1
            }
        }
    }
}
