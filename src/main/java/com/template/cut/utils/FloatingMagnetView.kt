/*
 * Gives an icon view its own drag-and-snap handling. onTouchEvent records where a touch began and
 * turns moves past the touch slop into clamped translations through moveTo. On release it either
 * animates to the nearer side through snapToEdge or, for a touch that never moved far enough,
 * calls the listener. The position lives only in translationX and translationY, so the layout
 * itself never changes.
 */
package com.template.cut.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import com.template.cut.R
import kotlin.math.abs

/**
 * Floating customer-service button: it can be dragged anywhere inside its parent and, when let go,
 * snaps to the nearer left or right edge. A touch that does not move counts as a click.
 */
class FloatingMagnetView(context: Context) : FrameLayout(context) {

    private var listener: OnFloatingClickListener? = null
    /**
     * The distance in pixels a finger may travel before the touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downTranslationX = 0f
    private var downTranslationY = 0f
    private var isDragging = false

    init {
        addView(ImageView(context).apply {
            setImageResource(R.drawable.icon_service)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isClickable = true
    }

    fun setOnFloatingClickListener(listener: OnFloatingClickListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view moves during the drag, and
                // view-relative coordinates would shift with it.
                downRawX = event.rawX
                downRawY = event.rawY
                downTranslationX = translationX
                downTranslationY = translationY
                isDragging = false
                // Stops a snap still running, so the new drag starts from where the button is.
                animate().cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once past the slop the touch stays a drag until the next down. Because dx is
                // measured from the down point, the button keeps its offset from the finger.
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                }
                if (isDragging) {
                    moveTo(downTranslationX + dx, downTranslationY + dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    snapToEdge()
                } else {
                    listener?.onClickView()
                }
            }
            MotionEvent.ACTION_CANCEL -> if (isDragging) snapToEdge()
        }
        // Always true, so this view receives the whole gesture.
        return true
    }

    /**
     * Keeps the whole button inside the parent.
     */
    private fun moveTo(x: Float, y: Float) {
        val parent = parent as? View ?: return
        // A translationX of -left puts the left edge at the parent's 0, and parent.width - right
        // puts the right edge at its width. In a 1080 px parent with left 900 and right 1000, x
        // stays between -900 and 80.
        translationX = x.coerceIn(-left.toFloat(), (parent.width - right).toFloat())
        translationY = y.coerceIn(-top.toFloat(), (parent.height - bottom).toFloat())
    }

    private fun snapToEdge() {
        val parent = parent as? View ?: return
        val centerX = left + translationX + width / 2f
        // Only x is animated; y stays where the drag left it. With parent width 1080, left 900,
        // width 100 and translation -500, the centre is at 450, below 540, so the button goes to
        // -900, flush left.
        val toX = if (centerX < parent.width / 2f) -left.toFloat() else (parent.width - right).toFloat()
        animate().translationX(toX).setDuration(200).start()
    }
}
