/*
 * Data binding adapter that shows or hides a ContentLoadingProgressBar from a boolean attribute.
 */
package com.template.cut.bind

import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class ContentLoadingProgressBarBindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter("contentLoadProgressBarisShow")
        fun setShowHide(contentLoadingProgressBar: ContentLoadingProgressBar, show:Boolean)
        {
            // show() and hide() let the widget apply its own delay and minimum display time.
            if(show)
            {
                contentLoadingProgressBar.show()
            }else{
                contentLoadingProgressBar.hide()
            }

        }

    }
}
