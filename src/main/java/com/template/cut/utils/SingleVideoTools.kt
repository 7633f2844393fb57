/*
 * Imports one image or video from a path into the editor. onAddImp first validates the path by
 * building a MediaObject in aeMediaLimitCheck. onImport then runs ImportModel on it and opens
 * EditActivity with one Scene per imported media object. An invalid path ends the flow after
 * showing an auto-hiding dialog.
 */
package com.template.cut.utils

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import com.pelvovik.activity.EditActivity
import com.pelvovik.mvp.model.ImportModel
import com.pelvovik.utils.SysAlertDialog
import com.alvaza.VirtualVideo
import com.alvaza.exception.InvalidArgumentException
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene
import java.util.ArrayList

class SingleVideoTools {
    companion object {

        fun Activity.onAddImp(path: String, isImage: Boolean, context: Context) {
            val media: MediaObject? = aeMediaLimitCheck(path, context)
            media?.let { onImport(isImage, it) }
        }

        fun Activity.onImport(isImage: Boolean, mediaObject: MediaObject) {
            val mediaObjectList: ArrayList<MediaObject> = ArrayList()
            mediaObjectList.add(mediaObject)
            // Keeps the screen on while ImportModel works; onResult clears the flag again.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            ImportModel(this).onImport(mediaObjectList, object : ImportModel.CallBack {
                override fun onResult(list: List<MediaObject>) {

                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    val size = list.size
                    val sceneList: ArrayList<Scene> = ArrayList()
                    val mediaList: MutableList<MediaObject> = ArrayList()
                    var media: MediaObject
                    for (i in 0 until size) {
                        media = list[i]
                        // Each media object gets its own scene, so a result of three items opens
                        // the editor with three scenes.
                        val scene: Scene = VirtualVideo.createScene()
                        scene.addMedia(media)
                        sceneList.add(scene)
                        mediaList.add(media)
                    }
                    // this@onImport refers to the receiving Activity, because a plain this here
                    // would be the anonymous callback object.
                    EditActivity.selectMedia(this@onImport, false, sceneList, 987)
                }

                override fun onFailed() {}
            }, isImage)
        }

        fun Activity.aeMediaLimitCheck(path: String, context: Context): MediaObject? {
            var mediaObject: MediaObject?
            mediaObject = try {
                MediaObject(context, path)
            } catch (e: InvalidArgumentException) {
                // The dialog uses the separate context argument, not the receiving Activity.
                // Returning null makes onAddImp skip the import.
                SysAlertDialog.showAutoHideDialog(context,
                    null,
                    "不支持的图片或视频 素材路径：$path",
                    0)
                return null
            }
            return mediaObject
        }
    }
}
