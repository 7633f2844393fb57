/*
 * Holds a live room's backgrounds as an ordered list of scenes, so every page sharing this
 * ViewModel sees the same order; each MediaObject gets its own fresh scene from
 * VirtualVideo.createScene.
 */
package com.pelvovik.demo.live;

import androidx.lifecycle.ViewModel;

import com.alvaza.VirtualVideo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * What a live room shows, shared by its pages: its backgrounds, one media per scene, in order.
 */
public class LiveRoomViewModel extends ViewModel {
    private final LiveRoomData mData = new LiveRoomData();

    public LiveRoomData getLiveRoomData() {
        return mData;
    }

    /** Adds a background after the others. */
    public void addMedia(MediaObject media) {
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(media);
        mData.sceneList.add(scene);
    }

    /** Replaces the backgrounds with these, in this order. */
    public void setMediaList(List<MediaObject> list) {
        // Clearing first makes this a full replacement; a null list leaves the room with no
        // scenes.
        mData.sceneList.clear();
        if (list != null) {
            for (MediaObject media : list) {
                addMedia(media);
            }
        }
    }

    /** The live room's scenes. */
    public static class LiveRoomData {
        /**
         * getSceneList returns this list itself, so callers see, and can change, the live order.
         */
        private final ArrayList<Scene> sceneList = new ArrayList<>();

        public ArrayList<Scene> getSceneList() {
            return sceneList;
        }
    }
}
