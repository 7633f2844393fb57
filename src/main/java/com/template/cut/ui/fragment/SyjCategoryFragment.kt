/*
 * Shows one category's list of items, identified by the cid and sid that getInstance stores in the
 * fragment arguments. onCreate copies those ids into the fragment-scoped request view model.
 * onResume requests the first load, and the bound pull-to-refresh and load-more listeners request
 * later ones. An observer registered in onViewCreated hands each response to analysisData. Tapping
 * an item opens the login screen when the user is not logged in, otherwise the info screen with
 * that item.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.SyjInfoListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.SYJInfoBean
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.SyjCategoryViewModel
import com.template.cut.ui.activity.SyjInfoActivity
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SyjCategoryFragment: BaseFragment() {

    /**
     * Assigned only in initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVM: SyjCategoryRequest

    private val mClipManager: ClipboardManager by lazy {
        (mActivity.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
    }

    private val mainVM: SyjCategoryViewModel by activityViewModels()

    /**
     * Passes true, while load-more below passes false; what the flag changes is decided inside
     * requestCommdities.
     */
    private val listRefresh = OnRefreshListener {
        mVM.requestCommdities(true)
    }

    private val listLoadMore = OnLoadMoreListener {
        mVM.requestCommdities(false)
    }

    private var mEvent = ""
    private var mListType = 1

    companion object {
        @JvmStatic
        fun getInstance(cid: Int, sid: Int) = SyjCategoryFragment().apply {
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            bundle.putInt("sid", sid)
            arguments = bundle
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.syj_category_fragment, BR.vm, mVM)
            .addBindinParam(BR.adapter, SyjInfoListAdapter(requireContext()).apply {
                setOnItemClickListener(setItemClick())
            })
            .addBindinParam(BR.refreshListener, listRefresh)
            .addBindinParam(BR.loadMoreListener, listLoadMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // cid and sid are both set at once, so the first request in onResume sees them.
            mVM.cid.value = it.getInt("cid")
            mVM.sid.set(it.getInt("sid"))
        }
    }

    /**
     * Stays false until a response has at least one item, then never resets. An empty first
     * response leaves it false, so the next onResume requests again.
     */
    private var hasData = false
    override fun onResume() {
        super.onResume()
        if (!hasData) {
            mVM.requestCommdities(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and added again with each new view.
            mVM.commiditiesData.observe(viewLifecycleOwner, Observer {
                if (it.result.data.isNullOrEmpty()) {
                    // 暂无数据
                }
                if (!hasData) {
                    hasData = it.result.data.size > 0
                }
                // Runs for every response, empty ones included.
                mVM.analysisData(it.result)
            })
        }
    }

    /**
     * item 监听
     */
    private fun setItemClick(): ((
        view: View,
        syjInfoBean: SYJInfoBean,
        position: Int
    ) -> Unit)? = { _, syjInfoBean, _ ->
        if (!isLogin()) {
            gotoActivity<LoginActivity>()
        } else {
            gotoActivity<SyjInfoActivity>("syjInfoBean" to syjInfoBean)
        }
    }

    override fun initViewModel() {
        mVM = getFragemntScopeViewModel(SyjCategoryRequest::class.java)
    }
}
