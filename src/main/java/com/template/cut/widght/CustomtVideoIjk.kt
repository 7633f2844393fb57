/*
 * Video player view on StandardGSYVideoPlayer that shows an animated loading image over
 * first_video_ijk until playback starts, then hides it. Base controls are hidden at init and
 * surface touch gestures are ignored.
 */
package com.template.cut.widght

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.template.cut.R

import imageloader.ImageLoaderConfig

class CustomtVideoIjk : StandardGSYVideoPlayer {
    private val TAG = CustomtVideoIjk::class.java.simpleName + "->"

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Log.e(TAG, "changeUiToPreparingShow: 播放中" )
        // Once the base switches to the playing UI, the loading image is removed from layout, and
        // nothing in this class shows it again.
        iv.visibility= View.GONE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        Log.e(TAG, "changeUiToPreparingShow: 准备中" )
    }

    /**
     * Set in init, which the base constructor calls; lateinit, so no initializer resets it after
     * that call.
     */
    private lateinit var iv: ImageView
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context?) {
        // The base init inflates getLayoutId, so findViewById can find video_loading only after
        // this call; context!! throws if the base passes null.
        super.init(context)
        iv = findViewById(R.id.video_loading)
        ImageLoaderConfig.display(
            Glide.with(context!!),
            iv,
            R.drawable.loading_video,
            0
        )
        hideAllWidget()
    }

    override fun touchSurfaceDown(x: Float, y: Float) {

    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {

    }

    override fun touchSurfaceUp() {
    }
    override fun getLayoutId(): Int {
        return R.layout.first_video_ijk
    }
}
