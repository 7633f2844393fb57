/*
 * Shows short-video examples for the task passed in the intent, and lets the user copy an
 * example's text or promotion value or open the video screen with it. onCreate seeds the view
 * model from the "homeTask" extra, observes the commodities data, and requests the first page.
 * Data binding supplies the adapter, the refresh and load-more listeners, and the ClickProxy for
 * page buttons. Item clicks are routed by view id through one lambda, which builds a changed task
 * for VideoActivity.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.GoodsVideoExamplesAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HomeTaskState
import com.template.cut.reform.showToast
import com.template.cut.utils.goToQuestionListActivity
import com.template.cut.utils.sendTalkingDataEvent
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** 商品短视频案例界面 */
class GoodsVideoExamplesActivity:BaseActivity() {
    val mVM: GoodsVideoExamplesViewModel by viewModels()

    private val mClipManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * Event name from the intent; when empty, item clicks send no analytics event.
     */
    private var mEvent:String = ""
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the view model as the layout variable and adds the click proxy, the adapter and
        // the refresh and load-more listeners as further binding parameters.
        return DataBindingConfig(R.layout.goods_video_examples_activity, BR.mVM, mVM).addBindinParam(BR.mClick,ClickProxy()).run {
            addBindinParam(BR.mAdapter,GoodsVideoExamplesAdapter(this@GoodsVideoExamplesActivity).apply {
                // Only clicks on these three child ids reach the item listener below.
                addChildClickViewIds(R.id.tv_item_copy_link,R.id.tv_item_copy_text,R.id.cl_item_parent)
                setOnItemClidListener(setItemClidListener())
            })
            // Refresh calls requestGoodsVideos with its default argument, the same call onCreate
            // makes, while load-more passes false.
            addBindinParam(BR.onRefresh, OnRefreshListener { mVM.requestGoodsVideos() })
            addBindinParam(BR.onLoadMore, OnLoadMoreListener { mVM.requestGoodsVideos(false) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the method returns right after super, so the view model is not
        // seeded and no request is made.
        val homeTask: HomeTaskState = intent.getParcelableExtra("homeTask")?:return
        mEvent = intent.getStringExtra("event") ?:""
        mVM.taskDetails.set(homeTask)
        mVM.videoDetails.postValue(homeTask)
        mVM.cid.value = 1
        lifecycleScope.launch {
            // On each emission, the response's result is handed to analysisData.
            mVM.commiditiesData.observe(this@GoodsVideoExamplesActivity){
                mVM.analysisData(it.result)
            }
        }
        mVM.requestGoodsVideos()
    }
    private fun setItemClidListener(): ((View, View, GoodsVideoExamplesBean, Int) -> Unit)? {
        return { parent: View, view: View, bean: GoodsVideoExamplesBean, position: Int ->
            when (view.id) {
                R.id.tv_item_copy_text -> {
                    mClipManager.copyContent(bean.title,"title")
                    showToast(this, "文案已复制到剪贴板")
                }
                R.id.tv_item_copy_link -> {
                    mClipManager.copyContent(bean.promotionValue,"promotionTitle")
                    showToast(this, "推广标题已复制到剪贴板")
                }
                R.id.cl_item_parent -> {
                    if(mEvent.isNotEmpty()){
                        // Any non-empty event other than "Click_on_the_travel_list" maps to the
                        // food event, e.g. "x" gives "Food_list_editing_click".
                        val event =  if(mEvent=="Click_on_the_travel_list") "Travel_list_editing_click" else "Food_list_editing_click"
                        sendTalkingDataEvent(event)
                    }
                    val oldTask: HomeTaskState = mVM.taskDetails.notN!!
                    // The new task is a copy of the current one in which title, cover, promotion
                    // value, promotion title and video come from the clicked bean.
                    val homeTaskState= oldTask.copy().apply {
                        title = bean.title
                        cover = bean.cover
                        promotionValue = bean.promotionValue
                        promotionTitle = bean.promotionTitle
                        video = bean.video
                    }
                    // Event and category are read again from this activity's intent; category is 0
                    // when absent.
                    val pairArray = mutableListOf<Pair<String, Any?>>().apply {
                        add(Pair("homeTask",homeTaskState))
                        add(Pair("event",intent.getStringExtra("event") ?:""))
                        add(Pair("category",intent.getIntExtra("category",0)))
                    }.toTypedArray()
                    gotoActivity<VideoActivity>(*pairArray)
                }
            }
                }
    }

    inner class ClickProxy {
        /** 复制商品链接 */
        fun copyLink() {
            // Copies the commodity URL that the current task derives.
            mClipManager.copyContent(mVM.taskDetails.notN!!.getChannelCommodityUrl(), "title")
            showToast(this@GoodsVideoExamplesActivity, "商品链接已复制到剪贴板")
        }
        /** 查看商品详情 */
        fun toGoodsDetails() {
            val pairArray = mutableListOf<Pair<String, Any?>>().apply {
                // The current task goes under "homeTaskStates", with isGoodsDetails set to true.
                add(Pair("homeTaskStates",mVM.taskDetails.notN))
                add(Pair("isGoodsDetails",true))
            }.toTypedArray()
            gotoActivity<TaskDetailsActivity>(*pairArray)
        }
        /** 返回操作 */
        fun back() {
            finish()
        }

        /** 疑问帮助 */
        fun toQuestionHelp() {
            // The question channel is 8 when the intent has no "questionChannel" extra.
            goToQuestionListActivity(this@GoodsVideoExamplesActivity,isLogin(),intent.getIntExtra("questionChannel",8))
        }
    }
}
