/*
 * Data binding adapters that drive a StandardGSYVideoPlayer: one sets up a looping, touch-enabled
 * source and may start it, and the others attach a FirstViewModel as progress listener, pause, and
 * release. Because requireAll is false, attributes missing from the layout arrive as null or
 * false, so each adapter acts only on a non-null url or an explicit true.
 */
package com.template.cut.bind

import android.util.Log
import androidx.databinding.BindingAdapter
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.jvm.JvmStatic
import viewmodel.FirstViewModel

class IjkBindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter(value = ["ijkVideoUrl","ijkStart"],requireAll = false)
        fun ijkUrl(ijkPlayer: StandardGSYVideoPlayer,url:String?,start:Boolean)
        {
            Log.e("ijkUrl: ", url?:"")
            // A null url returns before setUp, so the player keeps its current source.
            if(url == null) return
            ijkPlayer.setUp(url, true, "")
            ijkPlayer.setLooping(true)
            ijkPlayer.setIsTouchWiget(true)
            if(start)
            ijkPlayer.startPlayLogic() // 为true 就播放

        }

        /**
         * 设置播放进度监听，回调交给 FirstViewModel 处理
         */
        @JvmStatic
        @BindingAdapter("ijkProgress")
        fun setAddListener(ijkPlayer: StandardGSYVideoPlayer,listener:FirstViewModel)
        {
            ijkPlayer.setGSYVideoProgressListener(listener)
        }

        /**
         * 暂停播放
         */
        @JvmStatic
        @BindingAdapter(value = ["ijkStop"],requireAll = false)
        fun ijkStop(ijkPlayer: StandardGSYVideoPlayer,stop:Boolean?)
        {
            // The pause is skipped unless the player is currently playing.
            if(stop == true&&ijkPlayer.isInPlayingState())
             ijkPlayer.onVideoPause()
        }

        /**
         * 销毁播放器
         */
        @JvmStatic
        @BindingAdapter(value = ["ijkDestory"],requireAll = false)
        fun ijkDe(ijkPlayer: StandardGSYVideoPlayer,destroy:Boolean?)
        {
            if(destroy == true)
            ijkPlayer.release()
        }

    }
}
