/*
 * Shows one category's list of dubbing items and keeps at most one item marked isUse across
 * sibling category fragments. The fragment-scoped DubberListViewModel loads pages through the
 * bound refresh and load-more listeners. The activity-scoped PeascodDubbingViewModel holds the
 * shared selection and the category it came from. A tap records the category, rebuilds the adapter
 * list so only the tapped copy is flagged, and publishes a copy. Fragments for other categories
 * then observe that selection and unflag their own marked item.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.NewDubberListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.DubberListState
import com.template.cut.databinding.DubberListFragmentBinding
import com.template.cut.ui.activity.PeascodDubbingViewModel
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DubberListFragment : BaseFragment() {
    private val TAG = "DubberListFragment->"
    /**
     * Stays -1 until onCreate reads the "categoryId" argument set by newInstance.
     */
    var mCategoryId = -1

    private val mainVM: PeascodDubbingViewModel by activityViewModels()

    private val mBinding: DubberListFragmentBinding by lazy {
        binding as DubberListFragmentBinding
    }

    lateinit var mVM: DubberListViewModel

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): DubberListFragment {
            val fragment = DubberListFragment()
            val bundle = Bundle().apply {
                putInt("categoryId", categoryId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewModel() {
        mVM = getFragemntScopeViewModel(DubberListViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dubber_list_fragment, BR.mVm, mVM)
            .addBindinParam(BR.listener, dubberListRefresh)
            .addBindinParam(BR.loadListener, dubberListLoadMore)
            .addBindinParam(BR.dubberListAdapter, mAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCategoryId = it.getInt("categoryId")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume while isHaveData.notN is true.
        if (mVM.isHaveData.notN){
            mVM.requestCommdities(true, mCategoryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainVM.dubberListBean.observe(viewLifecycleOwner) {
            if (it != null) {

                // The selection came from this fragment's own list, and changeUseState already
                // flagged it, so there is nothing to clear.
                if (mCategoryId == mainVM.dubberCategoryId.notN){
                    return@observe
                }

                val index = mAdapter.currentList.indexOfFirst {
                    it.isUse
                }

                if (index != -1) {
                    // If the flagged item is the one just selected, the list stays as it is.
                    // Otherwise a copy with isUse false replaces it, so the adapter's current list
                    // is not mutated in place.
                    if (mAdapter.currentList[index].id != it.id) {
                        val newArr = mAdapter.currentList.toMutableList()

                        val temp = newArr[index].copy().apply { isUse = false }

                        newArr.removeAt(index)
                        newArr.add(index, temp)

                        mAdapter.submitList(newArr)
                    }
                }
            }
        }

        lifecycleScope.launch {
            mVM.submitAll.observe(viewLifecycleOwner) {
                // 自动选择第一个
                if (!it.result.data.isNullOrEmpty()) {
                    // Auto-selects only for the selected category and only while nothing is
                    // selected yet. For example, with dubberCategoryId 3, the category 3 fragment
                    // flags and publishes its first item, while category 5 leaves its result
                    // untouched.
                    if (mainVM.dubberCategoryId.get() == mCategoryId && mainVM.dubberListBean.value == null) {
                        // The item is flagged in place before analysisData, so the flag carries
                        // into the list built from this result.
                        it.result.data[0].isUse = true
                        mainVM.dubberListBean.value = it.result.data[0]
                    }
                }

                mVM.analysisData(it.result)
            }
        }
    }

    private val dubberListRefresh: OnRefreshListener = OnRefreshListener {
        // Passes true for refresh; the load-more listener below passes false.
        mVM.requestCommdities(true, mCategoryId)
    }

    private val dubberListLoadMore: OnLoadMoreListener = OnLoadMoreListener {
        mVM.requestCommdities(false, mCategoryId)
    }


    private val mAdapter: NewDubberListAdapter  by lazy {
        NewDubberListAdapter(mActivity).apply {
            setOnItemClickListener(this@DubberListFragment.setonClickListItem())
        }
    }

    private fun setonClickListItem(): (view: View, bean: DubberListState, position: Int) -> Unit =
        { View, bean, pos ->
            if (!bean.isUse) {
                mainVM.dubberCategoryId.set(mCategoryId)
                changeUseState(bean, pos)

                // Publishes a copy, so the shared selection is a separate object from the adapter
                // element.
                mainVM.dubberListBean.postValue(bean.copy())
            }
        }

    /**
     * bean : 现在操作的（需要被置为true的）
     * pos：现在操作的对象的位置,被替换的对象位置
     */
    private fun changeUseState(bean: DubberListState, pos: Int) {
        // 1. 将之前的选择删除（设置为false）
        val newArr: MutableList<DubberListState> = mAdapter.currentList.toMutableList()
        val index: Int = newArr.indexOfFirst {
            it.isUse
        }

        if (index != -1) {
            val temp = newArr[index].copy().apply { isUse = false }

            newArr.removeAt(index)
            newArr.add(index, temp)
        }

        // 2. 将新选择的删除并放在当前位置
        val beanTemp = bean.copy().apply { isUse = true }
        // pos must be a valid index into currentList; the old flagged entry was already unflagged
        // above at its own index.
        newArr.removeAt(pos)
        newArr.add(pos, beanTemp)

        mAdapter.submitList(newArr)
        Log.e(TAG, "changeUseState: ")
    }
}
