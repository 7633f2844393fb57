package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Noise reduction panel (降噪): a row of levels (off, weak, medium, strong) sets the noise
 * suppression of an audio item ({@link #setSoundInfo(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class NoiseFragment extends MediaPanelFragment {
    private LinearLayout mLlLevels;
    private int mOldLevel;

    public static NoiseFragment newInstance() {
        return new NoiseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_noise, v -> onCancel(), v -> onSure());
        mLlLevels = $(R.id.ll_choices);
        initChoices(mLlLevels, getResources().getStringArray(R.array.noise_level_names), this::setLevel);
        showTargetOrScene();
        return mRoot;
    }

    /** The audio item whose noise is reduced. */
    public void setSoundInfo(SoundInfo info) {
        bindSound(info);
    }

    /** The picture-in-picture whose noise is reduced. */
    public void setCollageInfo(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia != null) {
            mOldLevel = mMedia.getMusicNsLevel();
        } else if (mSoundInfo != null) {
            mOldLevel = mSoundInfo.getNoiseLevel();
        } else {
            return;
        }
        if (mLlLevels != null) {
            checkChoice(mLlLevels, Math.min(mOldLevel, mLlLevels.getChildCount() - 1));
        }
    }

    private void setLevel(int level) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(R.string.edit_menu_noise);
        apply(level);
    }

    private void apply(int level) {
        if (mMedia != null) {
            mMedia.setMusicNsLevel(level);
            applyMedia();
        } else if (mSoundInfo != null) {
            mSoundInfo.setNoiseLevel(level);
        }
    }

    @Override
    protected void restore() {
        apply(mOldLevel);
    }
}
