/*
 * Stand-in for GSYVideoPlayer's GSYVideoProgressListener (GSYVideoPlayer is not served here):
 * told the playing position of a StandardGSYVideoPlayer while it plays.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress are percents (played, buffered); the others milliseconds. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
