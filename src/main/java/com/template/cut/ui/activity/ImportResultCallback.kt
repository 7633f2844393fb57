/*
 * Handles the end of a media import by building one scene per returned media object, appending the
 * scenes to the result activity's scene list, and then calling its cropVideo. Along the way it
 * sets the activity's width, height and editing duration; onFailed does nothing.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.util.Log
import android.view.WindowManager
import com.pelvovik.mvp.model.ImportModel
import com.pelvovik.utils.Utils
import com.alvaza.VirtualVideo
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene

class ImportResultCallback(
    private val hostActivity: Activity,
    private val activity: VideoCuttingResultActivity
) : ImportModel.CallBack {
    override fun onResult(arrMedia: List<MediaObject>) {
        hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val size = arrMedia.size
        val list = ArrayList<MediaObject>()
        val arrScenes = ArrayList<Scene>()

        activity.mVM.tuningProgress.postValue("视频选择完成，正在配置画布")
        for (i in 0 until size) {
            val scene = VirtualVideo.createScene()
            val media = arrMedia[i]
            scene.addMedia(media)

            // Overwritten on each pass, so with three media items the third one's size is kept.
            activity.mVideoWidth = media.width
            activity.mVideoHeight = media.height
            arrScenes.add(scene)
            list.add(media)
        }
        activity.sceneList.addAll(arrScenes)
        Log.e(activity.TAG, "arrScenes.size: ${arrScenes.size}")
        // Guards against an empty list; index 0 may be a scene added before this import, because
        // addAll appends.
        if (activity.sceneList.size > 0) {
            activity.editDataHandler.setEditingVideoDuration(Utils.s2ms(activity.sceneList[0]!!.duration))
        }

        activity.cropVideo()
    }

    override fun onFailed() {
    }
}
