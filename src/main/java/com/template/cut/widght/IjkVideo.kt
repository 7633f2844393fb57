/*
 * Video player view on StandardGSYVideoPlayer with the empty_control_video layout, whose texture
 * view gets equal width and height.
 */
package com.template.cut.widght

import android.content.Context
import android.util.AttributeSet

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.template.cut.R

class IjkVideo : StandardGSYVideoPlayer {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    /**
     * Replaces the base sizing without calling it. One value from getTextureParams sets both
     * dimensions, and nothing happens before mTextureView exists.
     */
    override fun changeTextureViewShowType() {
        if (mTextureView != null) {
            val size =getTextureParams()
            val layoutParams=mTextureView.getLayoutParams()
            layoutParams.width=size
            layoutParams.height=size

            mTextureView.setLayoutParams(layoutParams)
        }
    }
}
