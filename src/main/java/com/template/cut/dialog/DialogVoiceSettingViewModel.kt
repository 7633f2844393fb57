/*
 * Holds the labels and seek bar positions that the voice-setting dialog binds to, as observable
 * fields. Setters turn an integer position into its label text.
 */
package com.template.cut.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class DialogVoiceSettingViewModel : ViewModel() {
    val yusuText = ObservableField<String>("正常语速")
    val yinLiangText = ObservableField<String>("50")
    val yuDiaoText = ObservableField<String>("0")
    val yinYueText = ObservableField<String>("50")
    val yusuProgress= ObservableField<Int>(3)
    val yinLiangProgress = ObservableField<Int>(50)
    val yuDiaoProgress = ObservableField<Int>(500)
    val yinYueProgress = ObservableField<Int>(50)

    /**
     * Maps steps 0 to 6 onto a label, with step 3 as the middle label; any other value leaves the
     * text unchanged.
     */
    fun setYuSuText(yusu:Int){
        when(yusu){
            0 -> yusuText.set("1.5慢速")
            1 -> yusuText.set("1.2慢速")
            2 -> yusuText.set("1.1慢速")
            3 -> yusuText.set("正常语速")
            4 -> yusuText.set("1.1快速")
            5 -> yusuText.set("1.2快速")
            6 -> yusuText.set("1.5快速")
        }
    }

    fun setYinLiang(yinliang:Int){
        yinLiangText.set("$yinliang")
    }

    fun setYinyue(yinyue:Int){
        yinYueText.set("$yinyue")
    }

    /**
     * Shows the value relative to position 500: 500 reads "0", and 620 reads "120".
     */
    fun setYuDiao(yudiao:Int){
        yuDiaoText.set("${yudiao-500}")
    }
}
