/*
 * Binds a 0–100 bar to a mix factor. MediaPanelFragment supplies the target, either mMedia or
 * mSoundInfo, together with saveStep and applyMedia. showTarget records the factor at bind time in
 * mOldFactor, and restore writes it back through setFactor. Scene switches are followed only in
 * mode 1.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Volume panel (音量): a bar from 0 to 100 sets the mix factor of the current scene's media (edit
 * mode 1), of an audio item (mode 4) or of a picture-in-picture (mode 5).
 */
public class VolumeFragment extends MediaPanelFragment {
    private ExtSeekBar2 mSbVolume;
    /**
     * Mode from the last setMode call; it decides whether scene switches rebind the panel.
     */
    private int mMode;
    /**
     * Used as the bar's position only until a target is bound.
     */
    private int mOldFactor = 100;

    public static VolumeFragment newInstance() {
        return new VolumeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_volume, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.edit_menu_volume);
        mSbVolume = $(R.id.sb_value);
        mSbVolume.setMax(100);
        // Starting a drag saves the undo step, and every change applies the factor at once.
        listenBar(mSbVolume, () -> saveStep(R.string.prompt_adjust_volume), this::setFactor, this::setFactor);
        showTargetOrScene();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showTarget();
    }

    /** Edits the picture-in-picture's volume (mode 5). */
    public void setMode(int mode, CollageInfo info) {
        mMode = mode;
        bindCollage(info);
    }

    /** Edits the audio item's volume (mode 4), or the current scene's (mode 1). */
    public void setMode(int mode, SoundInfo info) {
        mMode = mode;
        // In mode 1 no sound item is bound, so switchScene binds the scene's media.
        bindSound(mode == 4 ? info : null);
        switchScene();
    }

    @Override
    public void switchScene() {
        if (mMode == 1) {
            super.switchScene();
        }
    }

    @Override
    protected void showTarget() {
        if (mMedia != null) {
            mOldFactor = mMedia.getMixFactor();
        } else if (mSoundInfo != null) {
            mOldFactor = mSoundInfo.getMixFactor();
        } else {
            // With nothing bound, both the bar and mOldFactor are left as they were.
            return;
        }
        if (mSbVolume != null) {
            mSbVolume.setProgress(mOldFactor);
        }
    }

    private void setFactor(int factor) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(R.string.prompt_adjust_volume);
        if (mMedia != null) {
            mMedia.setMixFactor(factor);
            Object tag = mMedia.getTag();
            // The factor is copied into the VideoOb tag so that the kept copy agrees with the
            // media.
            if (tag instanceof VideoOb) {
                ((VideoOb) tag).setMixFactor(factor);
            }
            // Only a media target is pushed to the player; an audio item only stores the factor.
            applyMedia();
        } else {
            mSoundInfo.setMixFactor(factor);
        }
    }

    @Override
    protected void restore() {
        // Because restore goes through setFactor, it also calls saveStep and applyMedia.
        setFactor(mOldFactor);
    }
}
