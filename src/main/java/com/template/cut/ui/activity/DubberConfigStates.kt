/*
 * Holds the dubbing configuration screen's observable UI state, starting with a zero character
 * count and -1 for the background music and emotion ids. setView loads a list entry, caps the
 * editable text at 5000 characters and updates the counter.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.base.DubberListState
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.reform.State
import java.util.ArrayList

class DubberConfigStates : ViewModel() {
    val title = State<String>("配音")
    val bean = State<DubberListState>()

    val moodSubmit = State<ArrayList<DubbingDetailsAudiosState>>(ArrayList())
    val moodNotify = State<Boolean>(false)

    val editTextString = MutableLiveData<String>()
    val textEditContentCount = State<String>("0/5000字")

    val clearText = State<Boolean>(false)

    val configVoiceBean = State<DubberConfigActivity.VoiceSettingBean>(DubberConfigActivity.VoiceSettingBean())

    val backMusicId = State<Int>(-1)
    val emotionId = State<Int>(-1)

    fun setView(data: DubberListState) {
        bean.set(data)
        // Longer text is cut to its first 5000 characters, e.g. 6200 characters leave 5000 in the
        // editor.
        if (data.demoText.length > 5000) {
            val substring = data.demoText.substring(0, 5000)
            this.editTextString.value = substring
        } else {
            this.editTextString.value = data.demoText
        }
        // The counter uses the untruncated length, so a 6200-character demo text shows 6200/5000字
        // while the editor holds 5000.
        this.textEditContentCount.set( "${data.demoText.length}/5000字")
    }


}
