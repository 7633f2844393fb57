/*
 * Gives the editor's menus, panels and handlers one view of the screen: the preview view and the
 * engine video behind it, the scene list and current scene, the picture-in-picture items, and the
 * play state inherited from VideoListener. Panels call it to change the edit, then call onRefresh
 * or onSure to reload or close, and select timeline items by id. Position listeners registered
 * here hear the preview's play position until they are unregistered.
 */
package com.pelvovik.listener;

import android.widget.FrameLayout;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.pelvovik.model.CollageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor screen as its menus, panels and handlers see it: the preview and its engine video,
 * the scenes, the timeline's selection, and the actions that change and refresh the edit.
 * Times are in milliseconds.
 */
public interface VideoHandlerListener extends VideoListener {
    /** The view that holds the preview and the overlays dragged on it. */
    FrameLayout getContainer();

    VirtualVideoView getEditor();

    VirtualVideo getEditorVideo();

    List<Scene> getSceneList();

    int getSceneNum();

    /** Index of the scene at the play position. */
    int getCurrentIndex();

    Scene getCurrentScene();

    List<CollageInfo> getCollageList();

    /** Start and end time of the current scene. */
    int[] getIndexTime();

    void setAsp(float asp);

    void addMedia(String path);

    /** Whether the timeline holds room for another item of the given time at the play position. */
    boolean isCanAdd(int time);

    boolean isBind();

    boolean isNoPreview();

    void onVideoStart();

    /** Plays from start to pre, then goes back to pos. */
    void onPreview(int start, int pos, int pre);

    /** Reloads the edit; isUse: only the data on top of the scenes changed. */
    void onRefresh(boolean isUse);

    /** A panel closes; isUse: its change is kept. */
    void onSure(boolean isUse);

    void onSpeed(boolean isPlaying, int[] times);

    void onTransition(ArrayList<Transition> list);

    void onChangeEffectFilter();

    void onEffect(EffectInfo effectInfo, String path, int pos);

    boolean onFreeze(EffectInfo effectInfo, String path, boolean isPreview);

    /** Selects the timeline item with this id. */
    void onSelectData(int id);

    /** Selects the timeline item of an item with a long id (stickers, sounds, pictures-in-picture). */
    default void onSelectData(long id) {
        // The cast keeps only the low 32 bits: 4294967297L becomes 1 and 2147483648L becomes
        // -2147483648, so long ids beyond int range map onto other int ids.
        onSelectData((int) id);
    }

    /** Selects the timeline item with this id and opens it for editing. */
    void onEditSelectData(int id);

    default void onEditSelectData(long id) {
        // Narrowed the same way as onSelectData(long).
        onEditSelectData((int) id);
    }

    /** Shows a new name on the timeline item with this id. */
    void updateName(int id, String name);

    default void updateName(long id, String name) {
        // Narrowed the same way as onSelectData(long).
        updateName((int) id, name);
    }

    /** Redraws the timeline's data after a key frame change. */
    void freshDataGroup();

    void onKadian();

    void onOriginalMixFactor();

    void registerPositionListener(PreviewPositionListener listener);

    void unregisterPositionListener(PreviewPositionListener listener);
}
