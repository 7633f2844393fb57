// Stand-in for the video engine's (com.alvaza) music-video theme: the folder it was unpacked to,
// its frame rate and the names of its picture files.
package com.alvaza.models.mv;

import java.util.List;

public interface MVInfo {
    String getPath();

    int getFrameRate();

    /** The picture file names, or null when the theme has none. */
    List<String> getImageNames();
}
