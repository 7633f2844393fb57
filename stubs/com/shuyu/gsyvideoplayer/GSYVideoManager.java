/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (GSYVideoPlayer is not served here): knows the one
 * player that plays at a time, so that a screen can pause, resume or release it with its own
 * lifecycle.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer mCurrent;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that plays now, or null. */
    public StandardGSYVideoPlayer listener() {
        return mCurrent;
    }

    public void setListener(StandardGSYVideoPlayer player) {
        mCurrent = player;
    }

    /** The list position of the playing player, or -1. */
    public int getPlayPosition() {
        return mCurrent == null ? -1 : mCurrent.getPlayPosition();
    }

    public void start() {
        if (mCurrent != null) {
            mCurrent.onVideoResume();
        }
    }

    public void stop() {
        if (mCurrent != null) {
            mCurrent.onVideoPause();
        }
    }

    public static void onPause() {
        INSTANCE.stop();
    }

    public static void onResume() {
        INSTANCE.start();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.release();
        }
    }

    /** Leaves a full-screen player if one is shown; the players here play only in place. */
    public static boolean backFromWindowFull(Context context) {
        // Always false here, where GSYVideoPlayer's version returns true once it has left a
        // full-screen player.
        return false;
    }
}
