/*
 * As a video progress listener, it copies each reported percentage into an observable State that
 * starts at 0.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.template.cut.reform.State

/**
 * Follows the start screen's showcase video: its play progress in percent.
 */
class FirstViewModel : ViewModel(), GSYVideoProgressListener {

    val progress = State(0)

    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        this.progress.set(progress.toInt())
    }
}
