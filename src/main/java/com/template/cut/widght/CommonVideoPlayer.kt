/*
 * Video player view built on StandardGSYVideoPlayer that inflates common_video_player_layout,
 * hides the base controls at init and ignores surface touch gestures. Outside fullscreen it clips
 * itself to a rounded rectangle, set again on each size change from the size measured then.
 */
package com.template.cut.widght

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.template.cut.R
import com.alvaza.base.lib.utils.CoreUtils

class CommonVideoPlayer : StandardGSYVideoPlayer {
    private val TAG = CommonVideoPlayer::class.java.simpleName + "->"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)
        // Runs after the base init has inflated the layout, so the widgets it hides already exist.
        hideAllWidget()
    }

    /**
     * Empty bodies replace the base handling of drags on the video surface, so touches there do
     * nothing.
     */
    override fun touchSurfaceDown(x: Float, y: Float) {

    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {

    }

    override fun touchSurfaceUp() {
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()

    }

    override fun getLayoutId(): Int {
        return R.layout.common_video_player_layout
    }

    /**
     * Rounds the view's full measured bounds with the given corner radius in pixels.
     */
    class TextureVideoViewOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), mRadius)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When mIfCurrentIsFullscreen is true no outline is set, so that player gets no rounded
        // clip from this method.
        if (!mIfCurrentIsFullscreen) {
            outlineProvider =
                TextureVideoViewOutlineProvider(CoreUtils.dip2px(activityContext, 12f).toFloat())
            clipToOutline = true
        }

    }

}
