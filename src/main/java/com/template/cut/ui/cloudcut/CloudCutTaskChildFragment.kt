/*
 * Shows one category's cloud cut task list with pull-to-refresh and load-more, backed by
 * CloudCutTaskChildViewModel. The category id goes from getInstance through the arguments bundle
 * into the view model's cid in onCreate. onResume requests data until a result with rows has
 * arrived. On the kuaishou channel, each observed result is filtered in place to salesChannel 1
 * before it goes to analysisData. Taps on items open the detail screen, or the login screen when
 * not logged in.
 */
package com.template.cut.ui.cloudcut

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.template.cut.BR

import com.template.cut.R
import com.template.cut.adapter.CloudCutTaskListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.reform.getChannel
import com.template.cut.ui.activity.LoginActivity

import kotlinx.coroutines.launch

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CloudCutTaskChildFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun getInstance(cId: Int): CloudCutTaskChildFragment {
            val fragment = CloudCutTaskChildFragment()
            val bundle = Bundle()
            // The key "cId" must match the one read in onCreate, or the view model gets no id.
            bundle.putInt("cId", cId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set once a result with any rows arrives and never reset, so later onResume calls skip the
     * reload. It is judged before the kuaishou filtering, so a page whose rows are all filtered
     * out still counts.
     */
    var hasData = false
    /**
     * The same request is made with true here and in onResume, and with false for load-more.
     */
    private val refresh = OnRefreshListener {
        mVM.requestCommdities(true)
    }
    private val loadMore = OnLoadMoreListener { mVM.requestCommdities(false) }
    val mVM: CloudCutTaskChildViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.cloud_cut_task_child_fragment, BR.vm, mVM)
            .addBindinParam(BR.adapter, CloudCutTaskListAdapter(requireContext(), 0).apply {
                setOnItemClickListener(setItemClick())
            })
            .addBindinParam(BR.refreshListener, refresh)
            .addBindinParam(BR.loadMoreListener, loadMore)
    }

    override fun initViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is set directly on the main thread, so cid holds it before the first request
        // made in onResume.
        arguments?.let { mVM.cid.value = it.getInt("cId") }
    }

    override fun onResume() {
        super.onResume()
        if (!hasData) {
            mVM.requestCommdities(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner, the observer is removed when the view is destroyed, so
            // a recreated view does not stack observers.
            mVM.result.observe(viewLifecycleOwner) {
                it.result?.apply {
                    if (!hasData)
                        hasData = it.result.data.isNotEmpty()
                    it.result.data.let { list ->
                        when (getChannel(mActivity)) {
                            "kuaishou" -> {
                                // An empty or null list is passed on unchanged.
                                if (list.isNullOrEmpty()) mVM.analysisData(it.result)
                                else {
                                    // On the kuaishou channel only tasks with salesChannel 1 are kept
                                    val kuaishouList = list.filter { task ->
                                        task.salesChannel == 1
                                    }
                                    val newList = ArrayList<CloudCutTaskBean>().apply {
                                        addAll(kuaishouList)
                                    }
                                    // The result's own list is replaced in place, so analysisData
                                    // sees only the kept tasks: for example, 5 rows with 2 at
                                    // salesChannel 1 leave 2.
                                    it.result.data.clear()
                                    it.result.data.addAll(newList)
                                    mVM.analysisData(it.result)
                                }
                            }
                            else -> {
                                mVM.analysisData(it.result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The view and position are ignored; only the item's id is passed, under the key
     * "cloudCutTaskId".
     */
    private fun setItemClick(): (View, CloudCutTaskBean, Int) -> Unit = { _, item, _ ->
        if (isLogin()) {
            gotoActivity<CloudCutTaskDetailsActivity>("cloudCutTaskId" to item.id)
        } else {
            gotoActivity<LoginActivity>()
        }
    }

}
