/*
 * Immutable holder for one music-video theme's three resource references, set once in the
 * constructor and only read afterwards, as ThemeAdapter does for the cover.
 */
package com.pelvovik.demo.musicvideo.mode;

/**
 * A music-video theme: its cover, its background picture and its colour video.
 */
public class ThemeInfo {
    private final String cover;
    private final String background;
    private final String video;

    public ThemeInfo(String cover, String background, String video) {
        this.cover = cover;
        this.background = background;
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public String getBackground() {
        return background;
    }

    public String getVideo() {
        return video;
    }
}
