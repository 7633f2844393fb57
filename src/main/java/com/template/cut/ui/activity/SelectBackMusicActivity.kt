/*
 * Runs the background-music picker screen. On creation it observes the category result from
 * SelectBackRequest, wraps the category list in a pager payload with a tab adapter, and then
 * starts the request. All screen state lives in SelectBackStates, which the layout reads through
 * data binding. Public methods let other code show a track in the bottom bar and play it, stop
 * playback, or return the chosen id as this activity's result.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.BackMusicFragmentTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.showToast

class SelectBackMusicActivity : BaseActivity() {

    val selectStates by viewModels<SelectBackStates>()

    private val selectRequest by viewModels<SelectBackRequest>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_select_back_music, BR.viewModel, selectStates)
            .addBindinParam(BR.click, ClickProxy())
    }

    /**
     * Registered with the lifecycle in onCreate so the player receives this activity's lifecycle
     * events.
     */
    private val musicMedia: MediaMusicPlayerManager = MediaMusicPlayerManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(musicMedia)
        // The observer is attached before requestBackTitle runs, so the posted response has a
        // listener when it arrives.
        this.selectRequest.getClassifition().observe(this) {
            if (it.status.success) {
                selectStates.magicBindViewpagerData.set(
                    BackMusicFragmentData(
                        it.data,
                        this,
                        BackMusicFragmentTabAdapter(it.data).apply {
                            // A tab click only moves the pager to that index; the title argument
                            // is ignored.
                            clickItem = { index, title ->
                                selectStates.viewpagerIndex.set(index)
                            }
                        })
                )
            } else {
                // On failure the pager data stays unset and only the status text is shown.
                showToast(this@SelectBackMusicActivity, it.status.content)
            }
        }
        this.selectRequest.requestBackTitle()
    }

    fun setActvityMusicId(id: Int) {
        // The id is written into the launching intent under "musicIdCallBack", and that intent is
        // returned with RESULT_OK.
        intent.putExtra("musicIdCallBack", id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A null name is stored as an empty string; the bottom bar updates before playback of url
     * starts.
     */
    fun setMusicBottomData(id: Int, name: String?, title: String, time: String, url: String) {
        selectStates.bottomData.set(
            BackMusicBottomData(
                id,
                name ?: "",
                title,
                time
            )
        )
        this.musicMedia.setMusicPlay(url)
    }

    fun setMusicStop() {
        this.musicMedia.musicStop()
    }


    inner class ClickProxy {

        fun useSong() {
            // The initial bottomData from SelectBackStates carries the -1 id until
            // setMusicBottomData replaces it.
            val data = selectStates.bottomData.notN
            // An id of -1 means no song has been picked yet
            if (data.id == -1) {
                showToast(this@SelectBackMusicActivity, "请选择歌曲")
                return
            } else {
                setActvityMusicId(data.id)
            }
        }

        fun back() {
            finish()
        }

    }

}
