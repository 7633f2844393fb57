/*
 * Shows a paged task list loaded through a view model, with two category tabs whose selected index
 * is kept in taskRequest.cid. onCreate picks the starting tab from the build channel or the
 * selectIndex extra. ClickProxy.selectCategory restyles the two header texts, stores the index and
 * requests a fresh list, and the refresh and load-more listeners go through the same request call.
 * Each delivered result has its items tagged with a parent category taken from cid before
 * analysisData consumes it. Item taps open a video screen with a copy of the item, and child taps
 * copy text or a link to the clipboard.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.HomeFragmentDataAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.databinding.MyTaskListActivityBinding
import com.template.cut.reform.getChannel
import com.template.cut.reform.showToast
import com.template.cut.ui.fragment.HomeFragmentDataView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyTaskListActivity : BaseActivity() {

    private val mClipManager: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val taskRequest: MyTaskDataRequest by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        // Only the two copy views are registered for child clicks, so only they reach
        // setItemClidListener.
        val adapter = HomeFragmentDataAdapter(this)
        adapter.addChildClickViewIds(R.id.tv_item_copy_link, R.id.tv_item_copy_text)
        adapter.setOnItemClidListener(setItemClidListener())
        adapter.setOnItemClickListener(setItemClick())
        return DataBindingConfig(R.layout.my_task_list_activity, BR.vm, taskRequest)
            .addBindinParam(BR.adapter, adapter)
            .addBindinParam(BR.refreshListener, taskGoodsRefresh)
            .addBindinParam(BR.loadMoreListener, taskGoodsLoadMore)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached 200 ms later, after onCreate has already started the first
        // request below.
        lifecycleScope.launch {
            delay(200)
            taskRequest.commiditiesData.observe(this@MyTaskListActivity) {
                it.result.data.forEach {
                    // Index 1 tags items CATEGORY_KUAISHOU and any other index tags them
                    // CATEGORY_DOUYIN, matching the choice made again in setItemClick.
                    it.mParentCId =
                        if (taskRequest.cid.notN == 1) Constants.CATEGORY_KUAISHOU else Constants.CATEGORY_DOUYIN
                }
                taskRequest.analysisData(it.result)
            }
        }
        if (isVip()) {
            intent.getBooleanExtra("taskStudy", true)
        }
        val binding1 = binding as MyTaskListActivityBinding
//      默认渠道是快手话 只有快手,加载快手的赚钱任务
        if (getChannel(this) == "kuaishou") {
            // Does nothing if cid already holds 1, because selectCategory skips an unchanged
            // index.
            ClickProxy().selectCategory(1)
            binding1.emptyText.visibility = View.GONE
        } else {
//      渠道是头条 只有抖音,加载抖音赚钱任务
            if (getChannel(this).contains("toutiao")) {
                binding1.rightText.visibility = View.GONE
            }
            val selectIndex = intent.getIntExtra("selectIndex", 0)
            // Index 0 sets cid and requests directly, so the header styling is left as the layout
            // defines it. Any other index goes through selectCategory, which restyles the headers.
            if (selectIndex == 0) {
                taskRequest.cid.set(selectIndex)
                taskRequest.requestCommdities(true)
            } else {
                ClickProxy().selectCategory(selectIndex)
            }
        }

    }

    /**
     * Uses requestCommdities' default argument. Category changes pass true and load-more passes
     * false.
     */
    private val taskGoodsRefresh = OnRefreshListener { taskRequest.requestCommdities() }

    private val taskGoodsLoadMore = OnLoadMoreListener { taskRequest.requestCommdities(false) }

    companion object {
        @JvmStatic
        fun getInstance(categoryID: Int): HomeFragmentDataView {
            val fragment = HomeFragmentDataView()
            fragment.arguments = Bundle().apply {
                this.putInt("Id", categoryID)
            }
            return fragment
        }
    }


    /**
     * Only the clicked view and the item are used. For example, when cid is 1, the copy-link view
     * copies KSCommodityUrl instead of commodityUrl.
     */
    private fun setItemClidListener(): (View, View, HomeTaskState, Int) -> Unit = { _, clickView, item, _ ->
        when (clickView.id) {
            R.id.tv_item_copy_text -> {
                mClipManager.copyContent(item.title, "title")
                showToast("文案已复制到剪贴板")
            }
            R.id.tv_item_copy_link -> {
                mClipManager.copyContent(
                    if (taskRequest.cid.notN == 1) item.KSCommodityUrl else item.commodityUrl,
                    "title"
                )
                showToast("商品链接已复制到剪贴板")
            }
        }
    }

    override fun initViewModel() {
    }

    inner class ClickProxy {

        fun selectCategory(index: Int) {
            // Selecting the tab that is already current returns early, so repeated taps send no
            // duplicate request. For example, going from 0 to 1 enlarges rightText to 18sp and
            // shrinks emptyText to 16sp.
            if (taskRequest.cid.notN != index) {
                val binding1 = binding as MyTaskListActivityBinding
                binding1.emptyText.setTextColor(Color.parseColor(if (index == 0) "#FF444349" else "#FFA4ABB3"))
                binding1.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (index == 0) 18f else 16f)
                binding1.rightText.setTextColor(Color.parseColor(if (index == 1) "#FF444349" else "#FFA4ABB3"))
                binding1.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (index == 1) 18f else 16f)
                // cid is set before the request, so the request and the observer's category
                // tagging both see the new index.
                taskRequest.cid.set(index)
                taskRequest.requestCommdities(true)
            }
        }

        fun back() {
            finish()
        }
    }

    private fun setItemClick(): (View, HomeTaskState, Int) -> Unit = { _, item, _ ->
        if (isLogin()) {
            // the item is copied so the adapter's own entry keeps its category
            val homeTask = item.copy()
            homeTask.mParentCId =
                if (taskRequest.cid.notN == 1) Constants.CATEGORY_KUAISHOU else Constants.CATEGORY_DOUYIN
            // moreVideo chooses the examples screen. Otherwise the plain video screen is opened,
            // and both receive the copy under "homeTask".
            if (item.moreVideo) {
                gotoActivity<GoodsVideoExamplesActivity>("homeTask" to homeTask)
            } else {
                gotoActivity<VideoActivity>("homeTask" to homeTask)
            }
        } else {
            gotoActivity<LoginActivity>()
        }
    }
}
