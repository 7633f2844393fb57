// Stand-in for the video engine's (com.alvaza) player controls: playback on a clock in seconds,
// and the listeners of a player.
package com.alvaza;

public interface PlayerControl {
    void start();

    void pause();

    void stop();

    void seekTo(float seconds);

    float getCurrentPosition();

    float getDuration();

    boolean isPlaying();

    /** Hears a player; every callback comes on the main thread. */
    abstract class PlayerListener {
        /** The built video is ready to play. */
        public abstract void onPlayerPrepared();

        /** Playback reached the end of the video. */
        public abstract void onPlayerCompletion();

        /** Where playback is, in seconds. */
        public abstract void onGetCurrentPosition(float position);

        /** Returns true when the listener handled the error. */
        public boolean onPlayerError(int what, int extra) {
            return false;
        }
    }

    /** Hears the player's notices; returns true when it handled one. */
    interface OnInfoListener {
        boolean onInfo(int what, int extra, Object obj);
    }
}
