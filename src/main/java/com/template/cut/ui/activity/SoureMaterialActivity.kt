/*
 * Lets the user paste a link, extracts its URL and shows the parsed material across four tabbed
 * pages. The material passed in the intent under "videoResource" is shown first; later results
 * come from SourceLinkAnalysis.videoData and are pushed into SoureMaterialStates. Tab clicks write
 * viewPagerIndex, and page swipes post viewPagerFragmentIndex, into the same state view model.
 * ClickProxy is bound into the layout, so its methods run from view clicks.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.SourceTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.InnerMaterial
import com.template.cut.bind.ViewPagerScrollListener
import com.template.cut.reform.showToast
import java.util.regex.Pattern

/**
 * 获取素材界面
 */
class SoureMaterialActivity : BaseActivity() {
    //页面状态
    private val soureMaterialStates: SoureMaterialStates by viewModels()

    //链接解析处理类
    private val sourevideoAnalysis: SourceLinkAnalysis by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        val builder = DataBindingConfig(
            R.layout.activity_soure_material,
            BR.soureMaterialStates,
            soureMaterialStates
        ).addBindinParam(BR.soureMaterialClick, ClickProxy())
        // Four tab labels; the position of each label is the index i that a tab click later writes
        // into viewPagerIndex.
        val list = arrayListOf(
            "高清单图",
            "高清多图",
            "视频下载",
            "复制文案",
        )
        val sourceTabAdapter = SourceTabAdapter()
        // Only the clicked position is stored; the page change is left to whatever the layout
        // binds to viewPagerIndex.
        sourceTabAdapter.clickItem = { i, _ ->
            soureMaterialStates.viewPagerIndex.set(i)
        }
        val sourceFragmentData = SourceFragmentData(list, this, sourceTabAdapter)
        return builder.addBindinParam(BR.sourceFragmentData, sourceFragmentData)
            .addBindinParam(BR.viewPagerChangeListener, viewpager2ChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传入的素材数据
        val data: InnerMaterial =
            intent.getParcelableExtra<InnerMaterial>("videoResource")
                ?: throw NullPointerException("这里正常传值过来不可能是空的")
        // Fills the pages from the intent before the observer exists, so this data stays on screen
        // until a link parse succeeds.
        soureMaterialStates.setFragmentData(data)
        sourevideoAnalysis.videoData.observe(this) {
            // On failure the status text is shown as a toast and the current pages keep their
            // data.
            if (!it.status.success) {
                showToast(this@SoureMaterialActivity, it.status.content)
            } else {
                soureMaterialStates.setFragmentData(it.data)
            }

        }

    }

    /**
     * viewpager滑动切换监听
     */
    private val viewpager2ChangeListener = object : ViewPagerScrollListener {
        override fun selected(position: Int) {
            // postValue hands the index to observers on the main thread after this callback
            // returns, not at once.
            soureMaterialStates.viewPagerFragmentIndex.postValue(position)
        }
    }

    inner class ClickProxy {
        //开始解析
        fun analysisVideo() {
            val s = soureMaterialStates.linkeEditText.value
            // Null or empty input returns without any toast.
            if (s.isNullOrEmpty()) {
                return
            }
            val pattern =
                Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")
            val matcher = pattern.matcher(s)
            if (!matcher.find()) {
                showToast(this@SoureMaterialActivity, "链接异常")
                return
            }
            // 匹配到的网址
            val url = matcher.group()
            // The outcome arrives later through videoData, which is observed in onCreate.
            sourevideoAnalysis.requestLink(url)
        }


        //返回
        fun back() {
            onBackPressed()
        }
    }
}
