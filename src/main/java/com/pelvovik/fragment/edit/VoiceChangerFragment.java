package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Voice changer panel (变声): a row of voices (original, uncle, girl, ...) sets the voice change and
 * pitch of an audio item ({@link #setMusic(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class VoiceChangerFragment extends BaseFragment {
    /** The pitch factor of each voice of the row; a voice's type is its place in the row. */
    private static final float[] PITCHES = {1f, 0.8f, 1.5f, 0.9f, 1.25f, 0.6f, 1.8f, 1f, 1f};

    private VideoHandlerListener mListener;
    private LinearLayout mLlVoices;
    private CollageInfo mCollageInfo;
    private SoundInfo mSoundInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private int mOldType;
    private float mOldPitch = 1f;
    private boolean mIsChange = false;

    public static VoiceChangerFragment newInstance() {
        return new VoiceChangerFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_voice_changer, v -> onCancel(), v -> onSure());
        mLlVoices = $(R.id.ll_choices);
        initChoices(mLlVoices, getResources().getStringArray(R.array.voice_changer_names), this::setVoice);
        if (mCollageInfo == null && mSoundInfo == null) {
            switchScene();
        } else {
            showTarget();
        }
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mCollageInfo == null && mSoundInfo == null) {
                switchScene();
            } else {
                showTarget();
            }
        }
    }

    /** The audio item whose voice is changed. */
    public void setMusic(SoundInfo info) {
        mSoundInfo = info;
        mCollageInfo = null;
        mScene = null;
        mMedia = null;
        mIsChange = false;
        showTarget();
    }

    /** The picture-in-picture whose voice is changed. */
    public void setCollageInfo(CollageInfo info) {
        mCollageInfo = info;
        mSoundInfo = null;
        mScene = null;
        mMedia = info == null ? null : info.getMediaObject();
        mIsChange = false;
        showTarget();
    }

    @Override
    public void switchScene() {
        if (mCollageInfo != null || mSoundInfo != null || mListener == null || mIsChange) {
            return;
        }
        mScene = mListener.getCurrentScene();
        mMedia = mScene == null ? null : mScene.getAllMedia().get(0);
        showTarget();
    }

    private void showTarget() {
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
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_voice_changer),
                    mSoundInfo != null ? 4 : mCollageInfo != null ? 5 : 1);
        }
        apply(index, PITCHES[index]);
    }

    private void apply(int type, float pitch) {
        if (mMedia != null) {
            mMedia.setMusicFilterType(type, pitch);
            if (mCollageInfo != null) {
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mScene != null) {
                mListener.getEditorVideo().updateScene(mScene);
            }
            mListener.getEditor().refresh();
        } else if (mSoundInfo != null) {
            mSoundInfo.setMusicFilterType(type, pitch);
        }
    }

    private void onCancel() {
        if (mIsChange) {
            apply(mOldType, mOldPitch);
            mListener.getParamHandler().onDeleteStep();
        }
        close();
    }

    private void onSure() {
        close();
    }

    private void close() {
        mIsChange = false;
        mCollageInfo = null;
        mSoundInfo = null;
        mScene = null;
        mMedia = null;
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        return -1;
    }
}
