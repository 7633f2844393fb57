// Stand-in for the video engine's (com.alvaza) preview view. The engine renders nothing here: the
// view is an empty frame that knows the video built into it.
package com.alvaza;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VirtualVideoView extends FrameLayout {
    private VirtualVideo mVirtualVideo;

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setVirtualVideo(VirtualVideo video) {
        mVirtualVideo = video;
    }

    public VirtualVideo getVirtualVideo() {
        return mVirtualVideo;
    }

    /** Length of the built video, in seconds. */
    public float getDuration() {
        return mVirtualVideo == null ? 0f : mVirtualVideo.getDuration();
    }
}
