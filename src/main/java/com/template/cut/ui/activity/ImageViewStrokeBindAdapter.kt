/*
 * Exposes a strokeProgress layout attribute: data binding calls this static adapter, which passes
 * the integer to the view's setProgress.
 */
package com.template.cut.ui.activity

import androidx.databinding.BindingAdapter
import com.template.cut.ui.view.ImagViewStroke

class ImageViewStrokeBindAdapter {

    companion object {

        @BindingAdapter(value = ["strokeProgress"])
        @JvmStatic
        fun setProgressStorke(imageViewStroke: ImagViewStroke, progress: Int) {
            imageViewStroke.setProgress(progress)
        }
    }
}
