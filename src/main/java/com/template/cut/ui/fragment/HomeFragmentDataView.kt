/*
 * Shows one category's paged list of task items and keeps it in step with HomeFragmentDataRequest,
 * which the layout binds together with the adapter and the refresh and load-more listeners.
 * Arguments read in onCreate set the category id, list type and event key, and every request
 * derives channelType from the category. onResume requests data and the observer in onViewCreated
 * tags each item with the category id, filters it by list type, then passes the result to
 * analysisData. Tapping an item requires login and opens one of three screens, while the two copy
 * buttons put the title or the product link on the clipboard. homeFragmentDataRequest is lateinit,
 * so initViewModel must assign it before onCreate or getDataBindingConfig reads it.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.HomeFragmentDataAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.HomeTaskState
import com.template.cut.databinding.FragmentHomeDataBinding
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.GoodsVideoExamplesActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MyTaskListActivity
import com.template.cut.ui.activity.VideoActivity
import com.template.cut.ui.activity.VideoMaterialActivity
import com.template.cut.utils.copyContent
import com.template.cut.utils.sendTalkingDataEvent
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 首页展示的fragment页面
 */
class HomeFragmentDataView : BaseFragment() {
    lateinit var homeFragmentDataRequest: HomeFragmentDataRequest

    /**
     * Lazy, so mActivity is only read the first time something is copied.
     */
    private val mClipManager: ClipboardManager by lazy {
        mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val homeFragmentDataGoodsRefresh = OnRefreshListener { refreshGoods(it) }
    private val homeFragmentDataGoodsLoadMore = OnLoadMoreListener { loadMoreGoods(it) }
    /**
     * Latches to true once any result has items and is never set back to false here.
     */
    var hasData = false

    /**
     * Passes false as the first argument, while refreshGoods and onResume leave it at its default.
     */
    private fun loadMoreGoods(it: RefreshLayout) {
        val type = mListType
        // Same channel rule as every request here: mCId equal to CATEGORY_DOUYIN gives 0, and any
        // other value, including the unset -1, gives 1.
        homeFragmentDataRequest.requestCommdities(
            false, type,
            if (mCId == Constants.CATEGORY_DOUYIN) 0 else 1
        )
    }

    private fun refreshGoods(it: RefreshLayout) {
        // the first parameter keeps its default value
        homeFragmentDataRequest.requestCommdities(
            type = mListType,
            channelType = if (mCId == Constants.CATEGORY_DOUYIN) 0 else 1
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = DataBindingConfig(
            R.layout.fragment_home_data,
            BR.viewModel,
            homeFragmentDataRequest
        )
        val homeAdapter = HomeFragmentDataAdapter(requireContext())
        // These ids must be registered, or setItemClidListener never receives clicks on the two
        // copy views.
        homeAdapter.addChildClickViewIds(R.id.tv_item_copy_link, R.id.tv_item_copy_text)
        homeAdapter.setOnItemClidListener(setItemClidListener())
        homeAdapter.setOnItemClickListener(setItemClick())
        return dataBindingConfig.addBindinParam(BR.homeAdapter, homeAdapter).addBindinParam(
            BR.homeFragmentDataGoodsRefresh,
            homeFragmentDataGoodsRefresh
        ).addBindinParam(BR.homeFragmentDataGoodsLoadMore, homeFragmentDataGoodsLoadMore)
    }


    private var mEvent: String = ""

    var mCId = -1

    /**
     * Starts at 1, but onCreate falls back to 2 when the argument is missing. A value of 1 opens
     * VideoMaterialActivity, 0 hides done tasks, and any other value routes by moreVideo.
     */
    var mListType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no "Id" argument, getInt returns 0.
            homeFragmentDataRequest.cid.value = it.getInt("Id")
            mEvent = it.getString("eventKey", "")
            mCId = it.getInt("cId", -1)
            mListType = it.getInt("listType", 2)
        }

    }


    /**
     * Runs on every resume, so coming back from a detail screen requests the list again.
     */
    override fun onResume() {
        super.onResume()
        // the first parameter keeps its default value
        homeFragmentDataRequest.requestCommdities(
            type = mListType,
            channelType = if (mCId == Constants.CATEGORY_DOUYIN) 0 else 1
        )
    }


    /**
     * Turning off change animations stops rebound rows from cross-fading. The observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding as FragmentHomeDataBinding).recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        (binding as FragmentHomeDataBinding).textView.setOnClickListener {
            // selectIndex follows the same rule: 0 for CATEGORY_DOUYIN, otherwise 1.
            gotoActivity<MyTaskListActivity>("selectIndex" to (if (mCId == Constants.CATEGORY_DOUYIN) 0 else 1), "taskStudy" to false)
        }
        lifecycleScope.launch {
            homeFragmentDataRequest.commiditiesData.observe(viewLifecycleOwner) {
                if (!it.result.data.isNullOrEmpty()) {
                    // map is used only for its side effect, setting mParentCId on each item in
                    // place.
                    it.result.data.map { homeTaskState ->
                        homeTaskState.mParentCId = mCId
                    }

                    // Example: [a done, b open] becomes [b]. The same list is cleared and
                    // refilled, so analysisData sees the filtered items.
                    if (mListType == 0) {
                        // keep only the tasks that are not done yet
                        val list = arrayListOf<HomeTaskState>()

                        list.addAll(it.result.data.filter { task ->
                            !task.done
                        })
                        it.result.data.clear()
                        it.result.data.addAll(list)
                    }
                }
                if (!hasData) {
                    hasData = it.result.data.size > 0
                }
                homeFragmentDataRequest.analysisData(it.result)
                // For the first page, waits 500 ms after analysisData and then scrolls to the top.
                // Handler() binds to the observer's thread, which is the main thread.
                if (it.result?.pageIdx == 1) {
                    val handler= Handler()
                    handler.postDelayed({
                        (binding as FragmentHomeDataBinding).recyclerView?.scrollToPosition(0)
                    }, 500)
                }

            }
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate. An empty tdEvent means no events are sent
         * when items are clicked.
         */
        @JvmStatic
        fun getInstance(cId: Int, id: Int, tdEvent: String = "", listType: Int): HomeFragmentDataView {
            val fragment = HomeFragmentDataView()
            val args = Bundle()
            args.putInt("cId", cId)
            args.putInt("Id", id)
            args.putInt("listType", listType)
            args.putString("eventKey", tdEvent)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fragment-scoped, so it lives as long as this fragment instance.
     */
    override fun initViewModel() {
        homeFragmentDataRequest =
            getFragemntScopeViewModel(HomeFragmentDataRequest::class.java)
    }

    /**
     * Not logged in means going to LoginActivity and stopping. Otherwise it works on bean.copy(),
     * tags it with mCId and passes it on as "homeTask" with the event key and the category id (0
     * if that is null).
     */
    private fun setItemClick(): (View, HomeTaskState, Int) -> Unit {
        return itemClick@{ view, bean, position ->
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return@itemClick
            }
            if (mEvent.isNotEmpty()) {
                sendTalkingDataEvent(mEvent)
            }
            val task = bean.copy()
            task.mParentCId = mCId

            if (mListType == 1) {
                gotoActivity<VideoMaterialActivity>(
                    Pair("homeTask", task), Pair("event", mEvent),
                    Pair("category", homeFragmentDataRequest.cid.value ?: 0)
                )
            } else {
                if (task.moreVideo) {
                    gotoActivity<GoodsVideoExamplesActivity>(
                        Pair("homeTask", task), Pair("event", mEvent),
                        Pair("category", homeFragmentDataRequest.cid.value ?: 0)
                    )
                } else {
                    // Sent in addition to the mEvent already sent above: the travel-list key maps
                    // to the travel editing event, and every other key maps to the food one.
                    if (mEvent.isNotEmpty())
                        sendTalkingDataEvent(if (mEvent == "Click_on_the_travel_list") "Travel_list_editing_click" else "Food_list_editing_click")
                    gotoActivity<VideoActivity>(
                        Pair("homeTask", task), Pair("event", mEvent),
                        Pair("category", homeFragmentDataRequest.cid.value ?: 0)
                    )
                }
            }
        }
    }

    /**
     * Picks KSCommodityUrl when mCId is CATEGORY_KUAISHOU and commodityUrl otherwise. Both copies
     * use the label "title".
     */
    private fun setItemClidListener(): (View, View, HomeTaskState, Int) -> Unit {
        return { view, clickView, bean, position ->
            when (clickView.id) {
                R.id.tv_item_copy_text -> {
                    mClipManager.copyContent(bean.title, "title")
                    showToast(mActivity, "文案已复制到剪贴板")
                }
                R.id.tv_item_copy_link -> {
                    mClipManager.copyContent(if (mCId == Constants.CATEGORY_KUAISHOU) bean.KSCommodityUrl else bean.commodityUrl, "title")
                    showToast(mActivity, "商品链接已复制到剪贴板")
                }
            }
        }
    }


}
