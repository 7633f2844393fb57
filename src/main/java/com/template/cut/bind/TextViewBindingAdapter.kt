/*
 * Data-binding adapters for TextView. They cover scrolling text with scroll and touch listeners
 * from the caller, clickable span text, density-scaled text size, color from a resource id and
 * paint flags. Each adapter writes straight to the view and keeps no state between calls.
 */
package com.template.cut.bind

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

class TextViewBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter(
            value = ["marquee", "marqueeScrollListener", "marqueeTouchListener"]
        )
        /**
         * All three attributes must be bound, because requireAll defaults to true. When marquee is
         * false nothing changes, and listeners set earlier stay.
         */
        fun marqueeText(
            textView: TextView,
            marquee: Boolean,
            onScrollChangeListener: View.OnScrollChangeListener,
            touchListener: View.OnTouchListener
        ) {
            if (marquee) {
                textView.movementMethod = ScrollingMovementMethod.getInstance()
                textView.setOnScrollChangeListener(onScrollChangeListener)
                textView.setOnTouchListener(touchListener)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["privacy"])
        fun privacyText(
            textView: TextView,
            spannble: SpannableString
        ) {
                textView.text = spannble
                // LinkMovementMethod makes ClickableSpans in the text respond to taps. Without it
                // the spans are drawn but do not react.
                textView.movementMethod = LinkMovementMethod.getInstance()
        }

        @JvmStatic
        @BindingAdapter("textSize")
        fun setTextSize(textView: TextView, textSize: Float) {
            // The value is scaled by density once and applied in pixels; at density 2, 14 gives
            // 28.5 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * textView.context.resources.displayMetrics.density + 0.5).toFloat())
        }

        @JvmStatic
        @BindingAdapter(value = ["textColor"], requireAll = false)
        fun setTextColor(textView: TextView, textColor: Int?) {
            if (textColor != null) textView.setTextColor(textView.context.getColor(textColor))
        }

        @JvmStatic
        @BindingAdapter("textFlags")
        fun setTextFlags(tv: TextView, textFlags: Int = 0) {
            // setFlags replaces the paint's whole flag set. A value of 0, which is also the
            // default, gives strike-through with anti-aliasing. Any other value gives underline
            // alone, without anti-aliasing.
            tv.paint.setFlags(if(textFlags==0) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.UNDERLINE_TEXT_FLAG)
        }

    }
}
