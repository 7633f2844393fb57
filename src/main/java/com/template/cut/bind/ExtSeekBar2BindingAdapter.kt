/*
 * Data binding adapter that sets a SeekBar change listener from the seekBarListener attribute,
 * replacing any listener set before.
 */
package com.template.cut.bind

import android.widget.SeekBar
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class ExtSeekBar2BindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter(value = ["seekBarListener"])
        fun setSeekBarLis(seekBar: SeekBar, listener: SeekBar.OnSeekBarChangeListener){
            seekBar.setOnSeekBarChangeListener(listener)
        }
    }
}
