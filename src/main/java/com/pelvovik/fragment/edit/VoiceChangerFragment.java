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
 * Voice changer panel (变声): a row of voices (original, uncle, girl, ...) sets the voice change and
 * pitch of an audio item ({@link #setMusic(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class VoiceChangerFragment extends MediaPanelFragment {
    /** The pitch factor of each voice of the row; a voice's type is its place in the row. */
    private static final float[] PITCHES = {1f, 0.8f, 1.5f, 0.9f, 1.25f, 0.6f, 1.8f, 1f, 1f};

    private LinearLayout mLlVoices;
    private int mOldType;
    private float mOldPitch = 1f;

    public static VoiceChangerFragment newInstance() {
        return new VoiceChangerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_voice_changer, v -> onCancel(), v -> onSure());
        mLlVoices = $(R.id.ll_choices);
        initChoices(mLlVoices, getResources().getStringArray(R.array.voice_changer_names), this::setVoice);
        showTargetOrScene();
        return mRoot;
    }

    /** The audio item whose voice is changed. */
    public void setMusic(SoundInfo info) {
        bindSound(info);
    }

    /** The picture-in-picture whose voice is changed. */
    public void setCollageInfo(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia != null) {
            mOldType = mMedia.getMusicFilterType();
            mOldPitch = mMedia.getPitch();
        } else if (mSoundInfo != null) {
            mOldType = mSoundInfo.getMusicFilterType();
            mOldPitch = mSoundInfo.getPitch();
        } else {
            return;
        }
        if (mLlVoices != null) {
            checkChoice(mLlVoices, mOldType >= 0 && mOldType < PITCHES.length ? mOldType : 0);
        }
    }

    private void setVoice(int index) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(R.string.edit_menu_voice_changer);
        apply(index, PITCHES[index]);
    }

    private void apply(int type, float pitch) {
        if (mMedia != null) {
            mMedia.setMusicFilterType(type, pitch);
            applyMedia();
        } else if (mSoundInfo != null) {
            mSoundInfo.setMusicFilterType(type, pitch);
        }
    }

    @Override
    protected void restore() {
        apply(mOldType, mOldPitch);
    }
}
