/*
 * Searches installed packages for either of two fixed package names. If one is found and the video
 * has a path, shareToDYPublish runs. Without a path, an error toast is shown and the found app is
 * launched plainly.
 */
package com.template.cut.ui.activity

import android.content.Intent
import com.template.cut.reform.showToast

/**
 * 检测抖音是否安装，已安装则分享到抖音
 */
internal fun shareCheck(activity: VideoCuttingResultActivity) {
    val pm = activity.packageManager
    val packages = pm.getInstalledPackages(0)
    // If both packages are installed, the one listed later by the package manager is used.
    val pname = packages.lastOrNull {
        it.packageName == "com.ss.android.ugc.aweme" || it.packageName == "com.ss.android.ugc.aweme.lite"}
    pname?.let {
        if (activity.mVideoInfo!!.path.isNullOrEmpty()) {
            showToast(activity, "视频信息有误");
            val intent = activity.packageManager.getLaunchIntentForPackage(pname.packageName)
            intent?.let {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        } else {
            activity.shareToDYPublish()
        }
    } ?: run {
        // When neither package is found, the toast is posted to the UI thread.
        activity.runOnUiThread {
            showToast(activity, "未检测到该应用,请手动打开抖音")
        }
    }
}
