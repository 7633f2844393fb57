/*
 * Holds the observable UI state for the image-to-text screen: titles, the select-image switch, the
 * progress flag, the recognized text and its counter. copyWritingLocalVideoAnalysisSuccess takes a
 * parsed result, casts it by type, hides progress, re-enables selection and writes the text with
 * an "n/5000字" counter.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.ChangeTextInner2State
import com.template.cut.base.ChangeTextState
import com.template.cut.base.ImageChangeTextState
import com.template.cut.base.StateMarker
import com.template.cut.reform.State

class ImageToTextStates : ViewModel() {

    val title = State<String>("图片转文字")
    val titleContent = State<String>("选择图片")

    /**
     * 选择图片是否可以使用
     */
    val selectImageEnabled = State<Boolean>(true)

    /**
     * 图片声音转文字是否显示
     */
    val imageProgressLocalBarisShow = State<Boolean>(false)


    /**
     * 图片全部文字
     */
    val imageContentAll = State<String>("")


    /**
     * 图片全部文字字数
     */
    val imageContentAllNumber = State<String>("0/5000字")


    /**
     * 图片或音频转文字的文字
     */
    fun copyWritingLocalVideoAnalysisSuccess(changeBase: StateMarker, type: String) {
        // The type must match the object: "image" casts to ImageChangeTextState and anything else
        // to ChangeTextState. A mismatched pair throws ClassCastException.
        if (type == "image") {
            val imageChange  = changeBase as ImageChangeTextState
            imageProgressLocalBarisShow.set(false)
            selectImageEnabled.set(true)
                imageContentAll.set(imageChange.content)
                // For example, 12 characters of content gives "12/5000字". The 5000 appears only in
                // the label, and the text is not truncated.
                imageContentAllNumber.set("${imageChange.content.length}/5000字")
        } else {
            val change  = changeBase as ChangeTextState

            imageProgressLocalBarisShow.set(false)
            selectImageEnabled.set(true)
            var nowText = ""
            // A null flash_result or empty sentence list leaves nowText empty, so the text is
            // cleared and the counter reads "0/5000字".
            if (!change.flash_result?.sentences.isNullOrEmpty()) {
                // 只拼接与第一句同一声道的句子
                val first = change.flash_result.sentences[0] as ChangeTextInner2State
                val channelId = first.channel_id
                // Sentences on channels [0, 1, 0] keep the first and third, because the first
                // sentence's channel selects which ones are kept.
                val datasChannel =
                    change.flash_result.sentences.filter { i -> (i as ChangeTextInner2State).channel_id == channelId }
                datasChannel.forEach {
                    val data = it as ChangeTextInner2State
                    // Texts are joined with no separator, in their list order.
                    nowText += data.text
                }
            }
            imageContentAll.set(nowText)
            imageContentAllNumber.set("${nowText.length}/5000字")
        }


    }


}
