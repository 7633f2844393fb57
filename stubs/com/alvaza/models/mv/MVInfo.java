// Stand-in for the video engine's (com.alvaza) music-video theme: the folder it was unpacked to,
// its frame rate and the names of its picture files.
package com.alvaza.models.mv;

import java.util.ArrayList;
import java.util.List;

public class MVInfo {
    private final String mPath;
    private final int mFrameRate;
    private final List<String> mImageNames;

    public MVInfo(String path, int frameRate, List<String> imageNames) {
        mPath = path;
        mFrameRate = frameRate;
        mImageNames = imageNames == null ? null : new ArrayList<>(imageNames);
    }

    public String getPath() {
        return mPath;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    /** The picture file names, or null when the theme has none. */
    public List<String> getImageNames() {
        return mImageNames;
    }
}
