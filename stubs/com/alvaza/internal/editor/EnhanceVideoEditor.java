// Stand-in for the video engine's (com.alvaza) editing helpers: here, taking out the sound of a
// media file as a piece the mixer can play.
package com.alvaza.internal.editor;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.TimelineMediaObject;

public final class EnhanceVideoEditor {
    private EnhanceVideoEditor() {
    }

    /**
     * The sound of the file at sourcePath. With checkTrack the file is
     * opened first and null comes back when it has no audio track.
     */
    public static TimelineMediaObject extractAudio(Context context, String sourcePath, boolean checkTrack) {
        if (sourcePath == null) {
            return null;
        }
        if (checkTrack && !hasAudioTrack(sourcePath)) {
            return null;
        }
        return new AudioObject(sourcePath);
    }

    private static boolean hasAudioTrack(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
