/*
 * Holds the observable UI state for a text-extraction screen that has two parallel tracks, one for
 * network links and one for local videos. Each track has its own progress flag, sentence list for
 * its adapter, list-visibility flag and joined-text string. The success callbacks fill one track
 * from a ChangeTextState result, and setButton couples the network button to its progress bar.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.base.ChangeTextInner2State
import com.template.cut.base.ChangeTextState
import com.template.cut.reform.State

class CopyWritingStates: ViewModel() {
    val title = State("文案提取")
    val changeIndex = State(0)

    val editTextString = MutableLiveData<String>()
    val clearText = State(false)
    val contentLoadProgressNetBarisShow = State(false)
    val contentLoadProgressLocalBarisShow = State(false)
    val buttonEnabled = State(true)
    val localSelectVideoEnabled = State(true)
    val copyAdapterSubmit = State<List<ChangeTextInner2State>?>()
    val copyAdapterLocalVideoSubmit = State<List<ChangeTextInner2State>?>()
    val showLinkRecyclerview = State(false)
    val showLinkLocalRecyclerview = State(false)

    val netLinkStringAll = State("")
    val localLinkStringAll = State("")

    /**
     * Treats a missing flash_result or sentence list as having no sentences.
     */
    fun copyWritingAnalysisSuccess(bean: ChangeTextState) {
        // A null sentence list is passed on to the adapter state unchanged, while the loop below
        // treats it as empty and stores "".
        copyAdapterSubmit.set(bean.flash_result?.sentences)
        showLinkRecyclerview.set(true)

        // Sentences are joined with no separator: "Hi" and "there" give "Hithere".
        val sb = StringBuffer()
        for (sentence in bean.flash_result?.sentences.orEmpty()) {
            sb.append(sentence.text)
        }
        netLinkStringAll.set(sb.toString())
    }

    /**
     * Also hides the local progress bar and re-enables video selection before joining the
     * sentences the same way.
     */
    fun copyWritingLocalVideoAnalysisSuccess(bean: ChangeTextState) {
        copyAdapterLocalVideoSubmit.set(bean.flash_result?.sentences)
        // The network callback above leaves its own progress bar alone, and only setButton hides
        // that one.
        contentLoadProgressLocalBarisShow.set(false)
        showLinkLocalRecyclerview.set(true)
        localSelectVideoEnabled.set(true)

        val sb = StringBuffer()
        for (sentence in bean.flash_result?.sentences.orEmpty()) {
            sb.append(sentence.text)
        }
        localLinkStringAll.set(sb.toString())
    }

    /**
     * The button and the network progress bar always end up in opposite states: setButton(false)
     * disables the button and shows the bar.
     */
    fun setButton(b:Boolean) {
        buttonEnabled.set(b)
        contentLoadProgressNetBarisShow.set(!b)
    }
}
