/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * edge. onMeasure measures every child, then compute gives each one a Rect stored in its tag and
 * returns the total width and height. onLayout later reads those tags back, so it needs an earlier
 * onMeasure pass.
 */
package com.template.cut.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup

class FlowLayout : ViewGroup {
    private val TAG: String = "FlowLayout->"

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Places each child on a line, wrapping when it no longer fits in [width],
     * stores its bounds in the child's tag and returns the total size.
     */
    private fun compute(width: Int): Map<String, Int> {
        var lineHeight = 0
        var curX = paddingLeft
        var curY = paddingTop
        // Stays true only while no child has wrapped; after a wrap the reported width is the full
        // available width instead of curX.
        var maxWidth = true
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            lineHeight = Math.max(lineHeight, childHeight)

            // The width passed in is already the spec size minus paddingRight; with width 300,
            // curX 250 and a child 80 wide, 330 > 300 starts a new row.
            if (curX + childWidth > width) {
                curX = paddingLeft
                curY += lineHeight
                lineHeight = childHeight
                maxWidth = false
            }
            curX += childWidth
            // The Rect covers the child's final left, top, right and bottom edges in this layout's
            // coordinates.
            child.tag = Rect(curX - childWidth, curY, curX, curY + childHeight)
        }
        val map = HashMap<String, Int>()
        if (maxWidth) {
            map["allChildWidth"] = curX
        } else {
            map["allChildWidth"] = width
        }
        // The height is the top of the last row plus that row's tallest child plus the bottom
        // padding.
        map["allChildHeight"] = curY + lineHeight + paddingBottom
        Log.e(TAG, "compute: " + curY + lineHeight + paddingBottom)
        return map
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // This cast fails if a child's tag is not a Rect, so every child must have gone
            // through compute first.
            val tag = getChildAt(i).tag as Rect
            childAt.layout(tag.left, tag.top, tag.right, tag.bottom)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec)
        val compute = compute(size - paddingRight)

        // AT_MOST takes the content width, EXACTLY takes the spec size, and UNSPECIFIED gives 0.
        val measuredWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> {
                compute["allChildWidth"]!!
            }
            MeasureSpec.EXACTLY -> {
                size
            }
            else -> {
                0
            }
        }
        Log.e(TAG, "heightMode: h=" + heightMode)
        // The height always comes from the content, whatever heightMode is.
        val measuredHeight = compute["allChildHeight"]!!
        Log.e(TAG, " h=" + measuredHeight)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
