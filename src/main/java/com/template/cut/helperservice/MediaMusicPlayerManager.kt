/*
 * Wraps a single MediaPlayer and ties it to a lifecycle: the owner's onStop stops and resets
 * playback, and onDestroy releases the player. setMusicPlay resets the player, loads a source and
 * starts it, while the pause, resume and query methods drive or read that same player. Completion
 * and preparation events go to the one PlayerCallBack set through setPlayerEndListener.
 */
package com.template.cut.helperservice

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException

/*
* 音乐播放内容处理
* */
class MediaMusicPlayerManager : DefaultLifecycleObserver {

    private val mediaPlayer: MediaPlayer
    /**
     * The listeners read this field each time an event fires, so a callback set after construction
     * still receives it. While it is null, events are dropped.
     */
    private var mediaPlayerEndListener: PlayerCallBack? = null

    init {
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener {
            mediaPlayerEndListener?.playerEnd()
        }

        mediaPlayer.setOnPreparedListener {
            //音频准备完毕
            mediaPlayerEndListener?.playerPrepared()
        }
    }

    /**
     * Acts only while playing, so a paused player keeps its loaded source.
     */
    fun musicStop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
    }

    /**
     * Stop runs only while something is playing, before release frees the native player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
        super.onStop(owner)
    }

    fun pauseMusic() {
        //判断当前是否在播放
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    /**
     * Null url becomes an empty source; a failed prepare is logged, and start is then skipped.
     */
    fun setMusicPlay(url: String?) {
        //如果播放中，停止当前播放
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        } else {
            // Both branches reset, which returns the player to the idle state, the only state in
            // which setDataSource is accepted.
            mediaPlayer.reset()
        }
        try {
            mediaPlayer.setDataSource(url ?: "")
            // prepare blocks the calling thread until the source is ready.
            mediaPlayer.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        mediaPlayer.start()
    }

    fun getCurrtion(): Int {
        // Duration of the loaded source, in milliseconds.
        return mediaPlayer.duration
    }

    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    fun musicCurrtionPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    fun resumeMusic() {
        mediaPlayer.start()
    }

    interface PlayerCallBack {
        fun playerEnd()
        /**
         * The empty default body makes playerPrepared optional for implementers.
         */
        fun playerPrepared() {

        }
    }

    fun setPlayerEndListener(mediaPlayer: PlayerCallBack) {
        mediaPlayerEndListener = mediaPlayer
    }

}
