/*
 * Video player view on StandardGSYVideoPlayer that shows a loading image over first_video_ijk,
 * hidden once playback starts, and applies a rounded 12 dp clip outside fullscreen. Base controls
 * are hidden at init and surface touch gestures are ignored. The clip is reapplied on each size
 * change with the size measured then.
 */
package com.template.cut.widght

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.template.cut.R
import com.alvaza.base.lib.utils.CoreUtils

import imageloader.ImageLoaderConfig

class FirstVideoIjk : StandardGSYVideoPlayer {
    /**
     * No initializer, so the value init assigns during the base constructor is not overwritten
     * when this class's own initializers run afterwards.
     */
    private lateinit var iv: ImageView
    private val TAG = FirstVideoIjk::class.java.simpleName + "->"
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        iv.visibility= View.GONE
    }

    override fun touchSurfaceDown(x: Float, y: Float) {

    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {

    }

    override fun touchSurfaceUp() {
    }

    override fun init(context: Context?) {
        super.init(context)
        // Must follow super.init, which inflates the layout holding video_loading; context!!
        // throws on a null context.
        iv = findViewById(R.id.video_loading)
        ImageLoaderConfig.display(
            Glide.with(context!!),
            iv,
            R.drawable.loading_video,
            0
        )
        hideAllWidget()
    }

    override fun getLayoutId(): Int {
        return R.layout.first_video_ijk
    }
    class TextureVideoViewOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), mRadius)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fullscreen instances skip this, so they get no rounded clip here.
        if (!mIfCurrentIsFullscreen) {
            outlineProvider =
                TextureVideoViewOutlineProvider(CoreUtils.dip2px(activityContext, 12f).toFloat())
            clipToOutline = true
        }
    }
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
    }
}
