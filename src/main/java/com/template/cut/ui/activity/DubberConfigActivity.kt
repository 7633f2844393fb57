/*
 * Drives a dubbing setup screen: it loads a chosen dubber's mood samples, lets the user pick one,
 * edit the text and adjust voice and background-music settings, then submits a generation task.
 * All screen state lives in dubberConfigStates, which the layout binds to and runTask reads.
 * Submission runs through three chained requests, each started by the observer of the previous
 * one. createDubberTask leads to pushVoiceTask, then to queryVoiceFunction, then to
 * checkStatusIsSuccess. The loading indicator shown by runTask is hidden on any failed step or on
 * the final outcome.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.MoodAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.databinding.ActivityDubberConfigBinding
import com.template.cut.dialog.DubbingVoiceSettingDialog
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.showToast
import me.jessyan.autosize.internal.CustomAdapt

class DubberConfigActivity : BaseActivity(), CustomAdapt {

    /**
     * Assigned at the start of onCreate; touching it before then throws, as with any unset
     * lateinit property.
     */
    lateinit var applicationViewModel: AppViewModel
    private val dubberConfigRequest by viewModels<DubberConfigRequest>()
    private val dubberConfigStates by viewModels<DubberConfigStates>()
    /**
     * Created in onCreate and added as a lifecycle observer, so it gets the activity's lifecycle
     * events.
     */
    lateinit var mediaMusicPlayerManager: MediaMusicPlayerManager

    /**
     * The adapter's item clicks go to setOnClickMoodItem, and the text watcher keeps the character
     * counter in step with the input field.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_dubber_config, BR.states, dubberConfigStates)
            .addBindinParam(BR.clickProxy, ClickProxy())
            .addBindinParam(BR.adapter, MoodAdapter(this).apply {
                setOnItemClickListener(setOnClickMoodItem())
            })
            .addBindinParam(BR.textWatcher, editListener)
    }

    private val editListener = object : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // The limit is only shown, not enforced here; for example, 12 typed characters give
            // the label "12/5000字".
            dubberConfigStates.textEditContentCount.set("${p0?.length}/${"5000"}字")
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 matches the one used by backGround(), so only the background-music
        // picker's result is handled.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val musicIdCallBack = data?.getIntExtra("musicIdCallBack", -1) ?: -1
            // A returned id of 0 leaves the current background music unchanged; any other id is
            // stored for runTask to read.
            if (musicIdCallBack != 0) {
                dubberConfigStates.backMusicId.set(musicIdCallBack)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // Details are queried only for a non-null dubber, but setView is called in every case,
        // including null.
        applicationViewModel.dubberInfomation.observe(this@DubberConfigActivity) {
            if (it != null){
                dubberConfigRequest.queryDetails(it.id)
            }

            dubberConfigStates.setView(it)
        }

        mediaMusicPlayerManager = MediaMusicPlayerManager()
        mediaMusicPlayerManager.setPlayerEndListener(mediaPlayerEnd)
        lifecycle.addObserver(mediaMusicPlayerManager)

        transitionActivityBeanInt(
            Pair(R.id.dubber_config_headerImage, "dubberConfigHeader"),
            Pair(R.id.dubber_config_headerName, "dubberConfigName"),
            Pair(R.id.dubber_config_headerLevel, "dubberConfigLevel"),
            Pair(R.id.dubber_config_moodSize, "dubberConfigMoodSize"),
            Pair(R.id.dubber_config_headerIntro, "dubberConfigIntro")
        )

        // First stage: a created task id is pushed; on failure the chain stops here.
        dubberConfigRequest.dubberTaskId.observe(this@DubberConfigActivity) {
            if (it.status.success) {
                dubberConfigRequest.pushVoiceTask(it.data.taskId)
            } else {
                hideLoading()
                showToast(this@DubberConfigActivity, it.status.content)
            }
        }


        // Second stage: a pushed task id is queried for its result.
        dubberConfigRequest.dubberPushTaskId.observe(this@DubberConfigActivity) {
            if (it.status.success) {
                dubberConfigRequest.queryVoiceFunction(it.data.taskId)
            } else {
                hideLoading()
                showToast(this@DubberConfigActivity, it.status.content)
            }

        }

        // Last stage: only the outcomes 2 and -1 close the loading indicator; any other value
        // leaves it showing.
        dubberConfigRequest.dubberQueryTaskId.observe(this@DubberConfigActivity) {
            if (it.status.success) {
                dubberConfigRequest.checkStatusIsSuccess(it.data) { type ->
                    // 2: the voice was generated, -1: generation failed
                    when (type) {
                        2 -> {
                            hideLoading()
                            finish()
                            // The activity is finished before the success screen opens, so going
                            // back from it does not return here; the query data travels under the
                            // key "mp3".
                            gotoActivity<DubberTaskSuccessActivity>("mp3" to it.data)
                        }
                        -1 -> {
                            hideLoading()
                            showToast(this@DubberConfigActivity, "生成失败")
                        }
                    }
                }
            } else {
                hideLoading()
                showToast(this@DubberConfigActivity, it.status.content)
            }
        }

        // A failed details request is ignored and leaves the mood list as it was.
        dubberConfigRequest.dubberDetails.observe(this@DubberConfigActivity) {
            if (it.status.success) {
                it.data?.let {
                    dubberConfigStates.moodSubmit.set(it.audios)
                }
            }
        }
    }

    /**
     * Playback end is received but triggers no action.
     */
    private val mediaPlayerEnd = object : MediaMusicPlayerManager.PlayerCallBack {
        override fun playerEnd() {

        }

    }

    /**
     * Tapping the item that is already playing does nothing. Otherwise its sample plays, only that
     * index is marked isPlayer, and its emotion id and text replace the current ones.
     */
    private fun setOnClickMoodItem(): ((view: View, position: DubbingDetailsAudiosState, index: Int) -> Unit) =
        {
            view, beanState, index ->
            if (beanState.audioUrl.isNullOrEmpty()){
                showToast(this, "当前配音没有案列可播放")
            }else {
                if (!beanState.isPlayer) {
                    mediaMusicPlayerManager.setMusicPlay(beanState.audioUrl)
                    dubberConfigStates.moodSubmit.notN.forEachIndexed { c, e ->
                        e.isPlayer = index == c
                    }
                    dubberConfigStates.moodNotify.set(true)
                    dubberConfigStates.emotionId.set(beanState.emotionId)
                    (binding as ActivityDubberConfigBinding).inputEdit.setText(beanState.audioText)
                    dubberConfigStates.editTextString.value = beanState.audioText
                }
            }
        }


    /**
     * Defaults are 0, 50, 0 and 50; runTask sends these fields in the order yinyue, yusu, yudiao,
     * yinliang.
     */
    data class VoiceSettingBean(
        val yusu: Int = 0,
        val yinliang: Int = 50,
        val yudiao: Int = 0,
        val yinyue: Int = 50,
    )

    inner class ClickProxy {

        fun back() {
            finish()
        }

        fun clearText() {
            dubberConfigStates.clearText.set(true)
        }

        fun insertPause() {

        }

        fun taskSetting() {
            // The dialog opens with the current settings and stores whatever bean its callback
            // returns.
            DubbingVoiceSettingDialog(dubberConfigStates.configVoiceBean.notN){
                dubberConfigStates.configVoiceBean.set(it)
            }.show(supportFragmentManager)
        }

        fun runTask() {
            val dubberId = dubberConfigStates.bean.notN.id
            val editText = dubberConfigStates.editTextString.value ?: ""
            // Empty text is rejected before showLoading, so no loading indicator is left showing.
            if (editText.isEmpty()) {
                showToast(this@DubberConfigActivity, "请输入要生成的文字")
                return
            }
            val backMusicId = dubberConfigStates.backMusicId.notN.toInt()
            val voiceSettingBean = dubberConfigStates.configVoiceBean.notN
            val emotionId = dubberConfigStates.emotionId.notN.toInt()
            val voiceTaskData = VoiceTaskData(
                dubberId,
                backMusicId,
                voiceSettingBean.yinyue,
                editText,
                voiceSettingBean.yusu,
                voiceSettingBean.yudiao,
                voiceSettingBean.yinliang,
                -1,
                emotionId
            )
            // Hidden only by the request observers in onCreate, on failure or on a final outcome.
            showLoading()
            dubberConfigRequest.createDubberTask(voiceTaskData)
        }

        fun dubberList() {
            gotoActivity<DubberActivity>()
        }

        fun backGround() {
            gotoActivity<SelectBackMusicActivity>(requestCode = 1000)
        }
    }

    /**
     * AutoSize adapts this screen to a design 812 dp tall, measured on height because
     * isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float {
        return 812.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Back simply closes the screen; playback is left to the player's lifecycle handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
