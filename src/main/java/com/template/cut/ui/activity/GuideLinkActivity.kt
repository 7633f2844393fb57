/*
 * Lets the user paste a share link and have the video behind it analysed. GuideLinkStates is bound
 * to the layout. clearMark asks for a storage permission. permissionSuccess pulls the first URL
 * out of the typed text and hands it to GuideVideoAnalysis, whose result this screen observes.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.R
import com.template.cut.BR
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.reform.showToast
import java.util.regex.Pattern

class GuideLinkActivity : BaseActivity() {

    private val guideLinkStates: GuideLinkStates by viewModels()

    private val guideLinkQuest: GuideVideoAnalysis by viewModels()

    override fun getDataBindingConfig() =
        DataBindingConfig(
            R.layout.activity_guide_link,
            BR.guideLinkStates,
            guideLinkStates
        ).addBindinParam(BR.clickProxy, ClickProxy())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On failure the status content is shown as a toast and nothing else happens. On success
        // the parsed material opens SoureMaterialActivity under the key videoResource.
        guideLinkQuest.videoStates.observe(this) {
            if (!it.status.success) {
                showToast(this, it.status.content)
                return@observe
            }
            gotoActivity<SoureMaterialActivity>("videoResource" to it.data)
        }


    }

    override fun permissionSuccess() {
        val text = guideLinkStates.linkeEditText.value
        if (text.isNullOrEmpty()) {
            return
        }
        val matcher = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")
            .matcher(text)
        if (!matcher.find()) {
            showToast(this@GuideLinkActivity, "链接异常")
            return
        }

        guideLinkQuest.requestAnalysisVideo(matcher.group())
    }

    //按钮点击事件
    inner class ClickProxy {

        fun back() {
            onBackPressed()
        }

        fun clearLink() {
            guideLinkStates.clearEditText.set(true)
        }


        fun clearMark() {
            // Android Q and later ask for read access to external storage, and earlier versions
            // ask for write access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                _requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

    }

}
