/*
 * Shows a short-video list that can be refreshed and paged, bound through data binding to
 * ShortVideoViewModel. The refresh and load-more listeners call getShortVideoList with true or
 * false. The view model posts each response to reuslt, and this fragment's observer passes it to
 * analysisData. Tapping an item opens its details, or the login screen when the user is not logged
 * in.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.ShortVideoListAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.ShortVideoFragmentBinding
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.ShortVideoDetailsActivity
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 短视频
 */
class ShortVideoFragment : BaseFragment() {

    /**
     * Assigned in initViewModel; getDataBindingConfig, the listeners and the observer all read it,
     * so reading it before that assignment throws.
     */
    lateinit var mVM: ShortVideoViewModel
    /**
     * Becomes true once a non-null result holds at least one item and never resets; while false,
     * each onResume requests a refresh.
     */
    private var hasData = false

    private val mClipManager: ClipboardManager by lazy {
        mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    companion object {
        @JvmStatic
        fun getInstance(cId: Int): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            val bundle = Bundle()
            // Stored in the arguments bundle under "cId", so the value survives fragment
            // re-creation.
            bundle.putInt("cId", cId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * true marks a refresh, false asks for the next page.
     */
    private val refresh = OnRefreshListener {
        mVM.getShortVideoList(true)
    }
    private val loadMore = OnLoadMoreListener {
        mVM.getShortVideoList(false)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.short_video_fragment,
            BR.vm,
            mVM
        ).addBindinParam(BR.adapter, ShortVideoListAdapter(mActivity).apply {
            setOnItemClickListener { itemView, item, position ->
                if (!isLogin()) {
                    gotoActivity<LoginActivity>()
                    return@setOnItemClickListener
                }
                gotoActivity<ShortVideoDetailsActivity>("shortVideoId" to item.id)
            }
        }).addBindinParam(BR.refreshListener, refresh).addBindinParam(BR.loadMoreListener, loadMore)
    }

    override fun onResume() {
        super.onResume()
        // For example, if the first response has 0 items, hasData stays false and returning to
        // this screen loads the list again.
        if (!hasData) {
            mVM.getShortVideoList(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 禁用 RecyclerView 的动画
        ((binding as ShortVideoFragmentBinding).recyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner so the observer is removed with the view; responses
            // whose result is null are dropped before they reach hasData or analysisData.
            mVM.reuslt.observe(viewLifecycleOwner) { result ->
                if (result.result == null) return@observe
                if (!hasData) {
                    // A later response never sets this back to false, so 10 items once followed by
                    // 0 items still counts as having data.
                    hasData = result.result.data.size > 0
                }
                mVM.analysisData(result.result)
            }
        }

    }

    override fun initViewModel() {
        // Fragment-scoped, so the list state lives as long as this fragment instance.
        mVM = getFragemntScopeViewModel(ShortVideoViewModel::class.java)
    }
}
