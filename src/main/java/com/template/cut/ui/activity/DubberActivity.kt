/*
 * Shows a dubber list filtered by a tab bar, with pull-to-refresh and load-more, all bound to
 * DubberRequest. onCreate registers observers for the tab and list responses and then requests the
 * tabs. Each observer toasts the status content on failure, or else hands the result back to
 * DubberRequest. A tab click stores the chosen class id and refetches the list. A row click opens
 * a details screen, and the row's buttons either play a demo audio or open a config screen, with
 * shared-element transitions for both screens.
 */
package com.template.cut.ui.activity

import androidx.activity.viewModels
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.template.cut.R
import com.template.cut.adapter.DubberListAdapter
import com.template.cut.adapter.DubberTabAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ClassState
import com.template.cut.base.DubberListState
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.BR
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DubberActivity : BaseActivity() {
    private lateinit var applicationViewModel: AppViewModel
    private val dubberRequest: DubberRequest by viewModels()
    /**
     * Binds the layout to DubberRequest as BR.viewmodel and adds the other variables the layout
     * reads: the click proxy, both adapters with their listeners, and the two refresh-layout
     * listeners.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_dubber, BR.viewmodel, dubberRequest)
        .addBindinParam(BR.click, ClickProxy())
        .addBindinParam(BR.topAdapter, DubberTabAdapter(this).apply {
            // On a tab click, only the tapped tab is marked as in use and its id is stored as
            // classId. topNotifyData is set, reset() is called, and the list is requested again
            // with the default argument.
            setOnItemClickListener(setOnTopClickItem())
        })//顶部导航适配器
        .addBindinParam(BR.smartRefresh,dubberDataGoodsRefresh)//刷新
        .addBindinParam(BR.smartRefreshLoadMore,dubberDataGoodsLoadMore)//加载更多
        .addBindinParam(BR.bottomAdapter, DubberListAdapter(this)
            .apply {
                // Only these two child views report through the child-click listener, and their
                // ids select the branch taken there.
                addChildClickViewIds(
                    R.id.item_dubbing_dubber_use,
                    R.id.item_dubbing_dubber_player
                )
                // The child listener handles the use and play buttons, while the item listener
                // handles taps on the rest of the row.
                setOnItemClidListener(setonClickChildListItem())
                setOnItemClickListener(setonClickListItem())
            })//主列表适配器

    /**
     * Refresh calls with the default argument, while load-more below passes false, so that flag is
     * what separates the two requests.
     */
    private val dubberDataGoodsRefresh = OnRefreshListener {// 刷新
        dubberRequest.requestDubberListOrCollection()
    }

    private val dubberDataGoodsLoadMore = OnLoadMoreListener { // 加载更多
        dubberRequest.requestDubberListOrCollection(false)
    }

    /**
     * It is added as a lifecycle observer in onCreate, so it receives this activity's lifecycle
     * events.
     */
    private val mediaMusicPlayerManager = MediaMusicPlayerManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationViewModel =
            getApplicatiionScopeViewModel(AppViewModel::class.java) // 获取Application层级的VM
        //音频播放小助手
        lifecycle.addObserver(mediaMusicPlayerManager)
        //顶部导航
        dubberRequest.dubberTopList.observe(this@DubberActivity, {
            // On success, the tab data goes to setTopSubmitListData, which feeds the top adapter's
            // data.
            if (!it.status.success) com.template.cut.reform.showToast(this@DubberActivity, it.status.content) else dubberRequest.setTopSubmitListData(it.result)
        })
        // This request is sent only after the observer above is registered, so its response
        // reaches that observer.
        dubberRequest.requestDubberTopList()
        //主列表
        dubberRequest.submitAll.observe(this@DubberActivity, {
            // analysisData receives each successful list response, whether it came from a refresh,
            // a load-more or a tab change.
            if (!it.status.success) com.template.cut.reform.showToast(this@DubberActivity, it.status.content) else dubberRequest.analysisData(it.result)
        })
    }

    // 顶部导航item的点击事件
    private fun setOnTopClickItem(): (view: View, value: ClassState, position: Int) -> Unit = { _, data, position ->
        dubberRequest.topSubmit.notN.forEachIndexed { index, topListState -> topListState.isUse = index == position }
        dubberRequest.classId.set(data.id)
        dubberRequest.topNotifyData.set(true)
        dubberRequest.reset()
        dubberRequest.requestDubberListOrCollection()
    }

    // 主列表item中的子空间点击事件
    private fun setonClickChildListItem(): (view: View, childView: View, value: DubberListState, position: Int) -> Unit = { view, clickView, bean, position ->
        when (clickView.id) {
            R.id.item_dubbing_dubber_use -> {
                // The chosen dubber goes to the config screen through the application-scoped view
                // model, since intentValues is given no extra pairs here.
                applicationViewModel.dubberInfomation.postValue(bean)
                // 共享元素转场
                val viewPair = arrayOf(
                    Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_header), "dubberConfigHeader"),
                    Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_nickname), "dubberConfigName"),
                    Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_moodSize), "dubberConfigMoodSize"),
                    Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_lever), "dubberConfigLevel"),
                    Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_intro), "dubberConfigIntro")
                )
                val intent = Intent(this, DubberConfigActivity::class.java)
                intentValues(intent)
                // Each view is paired with a transition name, and the screen being started needs
                // views with matching names to animate them.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *viewPair)
                ContextCompat.startActivity(this, intent, options.toBundle())
                // This runs right after the config screen is launched.
                com.template.cut.helperservice.DubberPlayerManager.clearDubber()
            }
            R.id.item_dubbing_dubber_player -> {
                // This plays the row's demo audio through the lifecycle-bound player.
                mediaMusicPlayerManager.setMusicPlay(bean.demoAudio)
                // The flag is true only at the tapped position, so exactly one row shows as
                // playing. The notifyDataList flag below signals the list to redraw.
                dubberRequest.submit.notN.forEachIndexed { index, dubberListState -> dubberListState.player = index == position }
                dubberRequest.notifyDataList.set(true)
                // The tapped bean is also handed to DubberPlayerManager.
                com.template.cut.helperservice.DubberPlayerManager.setDubberData(bean)
            }
        }
    }

    // 主列表item的点击事件
    private fun setonClickListItem(): (view: View, value: DubberListState, position: Int) -> Unit = { view, bean, _ ->
        // 共享元素转场
        val viewPair = arrayOf(
            Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_header), "dubberDetailsHeader"),
            Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_nickname), "dubberDetailsName"),
            Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_lever), "dubberDetailsLevel"),
            Pair<View, String>(view.findViewById(R.id.item_dubbing_dubber_intro), "dubberContent")
        )
        val intent = Intent(this, DubberDetailsActivity::class.java )
        intentValues(intent, "dubberDetailsData" to bean)
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *viewPair)
        ContextCompat.startActivity(this, intent, options.toBundle())
    }

    /**
     * The proxy is bound as BR.click, and its back() closes this screen.
     */
    inner class ClickProxy{ fun back() { finish() } }

}
