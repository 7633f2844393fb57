/*
 * At most one of the collage, sound and scene fields is set at a time, and mMedia holds the media
 * to edit. Binding a target resets the change flag and reaches showTarget through bindMedia, so
 * subclasses read the target's state once per bind. saveStep and applyMedia choose the edit mode
 * and the engine call from whichever field is set.
 */
package com.pelvovik.fragment.edit;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Base of the panels that change one media or audio item: the current scene's media (edit mode 1,
 * followed while the scene under the play position changes and nothing is changed yet), a
 * picture-in-picture's (mode 5, {@link #bindCollage(CollageInfo)}) or an audio item (mode 4,
 * {@link #bindSound(SoundInfo)}). {@link #showTarget()} shows what the target has and keeps it
 * for cancel.
 */
public abstract class MediaPanelFragment extends PanelFragment {
    protected CollageInfo mCollageInfo;
    protected SoundInfo mSoundInfo;
    protected Scene mScene;
    protected MediaObject mMedia;

    @Override
    protected void onShown() {
        showTargetOrScene();
    }

    /** Shows the picture-in-picture or audio item given, else the current scene's media. */
    protected void showTargetOrScene() {
        if (mCollageInfo == null && mSoundInfo == null) {
            switchScene();
        } else {
            showTarget();
        }
    }

    /** The panel edits the picture-in-picture's media. */
    protected void bindCollage(CollageInfo info) {
        mCollageInfo = info;
        mSoundInfo = null;
        mScene = null;
        mIsChange = false;
        bindMedia(info == null ? null : info.getMediaObject());
    }

    /** The panel edits the audio item. */
    protected void bindSound(SoundInfo info) {
        mSoundInfo = info;
        mCollageInfo = null;
        mScene = null;
        mIsChange = false;
        bindMedia(null);
    }

    @Override
    public void switchScene() {
        // A bound picture-in-picture or audio item, or a change already made, stops the panel from
        // following the scene. A change therefore stays on the scene it was made on.
        if (mCollageInfo != null || mSoundInfo != null || mListener == null || mIsChange) {
            return;
        }
        mScene = mListener.getCurrentScene();
        // Takes the scene's first media. A scene must hold at least one, because get(0) on an
        // empty list throws.
        bindMedia(mScene == null ? null : mScene.getAllMedia().get(0));
    }

    /** The media to edit, none for an audio item. */
    protected void bindMedia(MediaObject media) {
        mMedia = media;
        showTarget();
    }

    /** Shows what the target has and keeps it, to put back on cancel. */
    protected abstract void showTarget();

    /** Takes the undo step of the first change of the target, in its edit mode. */
    protected void saveStep(int nameId) {
        // Nothing is recorded when there is no target. An audio item takes precedence over a
        // picture-in-picture, which takes precedence over a scene; a scene gives mode 1.
        if (mMedia != null || mSoundInfo != null) {
            saveStep(nameId, mSoundInfo != null ? 4 : mCollageInfo != null ? 5 : 1);
        }
    }

    /** Hands the changed media to the engine's video and redraws the preview. */
    protected void applyMedia() {
        // A picture-in-picture is written back whole, and a scene is updated on its own. For an
        // audio item only the refresh runs.
        if (mCollageInfo != null) {
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
        } else if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
        }
        mListener.getEditor().refresh();
    }

    @Override
    protected void close() {
        // Drops every target so the next opening follows the scene, unless a target is bound
        // again.
        mCollageInfo = null;
        mSoundInfo = null;
        mScene = null;
        mMedia = null;
        super.close();
    }
}
