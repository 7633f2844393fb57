/*
 * Mirrors shareCheck: it finds either of two fixed package names among installed packages and
 * publishes through shareToDYPublish when the video path is set. Otherwise it shows an error and
 * launches the found app, and it toasts on the UI thread when neither package exists.
 */
package com.template.cut.ui.activity

import android.content.Intent
import com.template.cut.reform.showToast

internal fun shareCheckFallback(activity: VideoCuttingResultActivity) {
    val pm = activity.packageManager
    val packages = pm.getInstalledPackages(0)
    val pname = packages.lastOrNull {
        it.packageName == "com.ss.android.ugc.aweme" || it.packageName == "com.ss.android.ugc.aweme.lite"
    }
    pname?.let {
        if (activity.mVideoInfo!!.path.isNullOrEmpty()) {
            showToast(activity, "视频信息有误")
            val intent = activity.packageManager.getLaunchIntentForPackage(pname.packageName)
            intent?.let {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        } else {
            activity.shareToDYPublish()
        }
    } ?: run {
        activity.runOnUiThread {
            showToast(activity, "未检测到该应用,请手动打开抖音")
        }
    }
}
