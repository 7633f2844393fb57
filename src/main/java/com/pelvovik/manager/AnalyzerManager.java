package com.pelvovik.manager;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the media of an edit that the editor's analyzers (e.g. person segmentation) work on.
 */
public class AnalyzerManager {
    private static final AnalyzerManager INSTANCE = new AnalyzerManager();
    private final List<MediaObject> mMedia = new ArrayList<>();

    public static AnalyzerManager getInstance() {
        return INSTANCE;
    }

    /** Takes the scenes' media as the ones to analyze, for the preview or for export. */
    public synchronized void extraMedia(List<Scene> scenes, boolean isExport) {
        mMedia.clear();
        for (Scene scene : scenes) {
            mMedia.addAll(scene.getAllMedia());
        }
    }

    public synchronized List<MediaObject> getMedia() {
        return new ArrayList<>(mMedia);
    }

    public synchronized void release() {
        mMedia.clear();
    }
}
