package com.norbevex.basal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.widget.AppCompatTextView

// TextView 支持居中
class CenterTextView : AppCompatTextView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun horizontalDrawable(drawable: Drawable?) {
        // Padding of half the leftover width on each side centres text plus drawable; e.g. width
        // 300, text 100, padding 8, icon 32 leaves 160, so 80 each side.
        // Both side drawables count, so a left and a right one of different widths ask for the
        // same padding and do not undo each other every frame.
        val textWidth = paint.measureText(text.toString()) +
            (compoundDrawables[0]?.let { it.minimumWidth + compoundDrawablePadding } ?: 0) +
            (compoundDrawables[2]?.let { it.minimumWidth + compoundDrawablePadding } ?: 0)
        // Skipped for wrap_content, and when padding already matches, so setPadding (which
        // requests layout) is not repeated every draw.
        if (layoutParams.width != LayoutParams.WRAP_CONTENT && paddingRight != ((width - textWidth).toInt() / 2)) {
            setPadding(((width - textWidth).toInt() / 2), paddingTop, ((width - textWidth).toInt() / 2), paddingBottom)
        }
    }

    private fun verticalDrawable(drawable: Drawable?) {
        // Height of every line plus the top and bottom drawables and their padding; half the
        // remaining height goes above and below.
        val textHeight =
            (paint.fontMetrics.bottom - paint.fontMetrics.top) * lineCount +
                (compoundDrawables[1]?.let { it.minimumHeight + compoundDrawablePadding } ?: 0) +
                (compoundDrawables[3]?.let { it.minimumHeight + compoundDrawablePadding } ?: 0)
        if (layoutParams.height != LayoutParams.WRAP_CONTENT && paddingBottom != ((height - textHeight).toInt() / 2)) {
            setPadding(paddingLeft, (height - textHeight).toInt() / 2, paddingRight, (height - textHeight).toInt() / 2)
        }
    }

    /**
     * Padding is adjusted before super.onDraw so this frame already draws with the centred
     * content.
     */
    override fun onDraw(canvas: Canvas?) {
        if (compoundDrawables[0] != null) {
            horizontalDrawable(compoundDrawables[0])
        }
        if (compoundDrawables[1] != null) {
            verticalDrawable(compoundDrawables[1])
        }
        if (compoundDrawables[2] != null) {
            horizontalDrawable(compoundDrawables[2])
        }
        if (compoundDrawables[3] != null) {
            verticalDrawable(compoundDrawables[3])
        }
        super.onDraw(canvas)
    }
}
