/*
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (GSYVideoPlayer is not served here): told each
 * state a StandardGSYVideoPlayer enters (its CURRENT_STATE_* values).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
