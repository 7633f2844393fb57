/*
 * Draws a closed shape centred in the view from two cubic curves that share a top and a bottom
 * point, sized from a quarter of the view width; setProgress stores a value and requests a redraw.
 */
package com.template.cut.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class HeartView : View {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        val midWidth = width / 2f
        val midHeight = height / 2f

        val x = width / 4f
        // With a width of 400, x is 100, and y and offsetX are both about 70.7, because cos and
        // sin of 45° are equal.
        val y = (x * cos(Math.toRadians(45.0))).toFloat()
        val offsetX = (x * sin(Math.toRadians(45.0))).toFloat()

        val lx = midWidth - offsetX
        val rx = midWidth + offsetX
        val ty = midHeight - y
        val by = midHeight + x + y
        path.reset()
        path.moveTo(midWidth, midHeight - x)
        path.cubicTo(rx, ty, lx, ty, midWidth, midHeight + x)
        path.cubicTo(lx, by, rx, by, midWidth, midHeight - x)
        canvas.drawPath(path, paint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
