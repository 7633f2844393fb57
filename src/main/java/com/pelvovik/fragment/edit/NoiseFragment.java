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
 * Noise reduction panel (降噪): a row of levels (off, weak, medium, strong) sets the noise
 * suppression of an audio item ({@link #setSoundInfo(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class NoiseFragment extends BaseFragment {

    private VideoHandlerListener mListener;
    private LinearLayout mLlLevels;
    private CollageInfo mCollageInfo;
    private SoundInfo mSoundInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private int mOldLevel;
    private boolean mIsChange = false;

    public static NoiseFragment newInstance() {
        return new NoiseFragment();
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
        initHeader(R.string.edit_menu_noise, v -> onCancel(), v -> onSure());
        mLlLevels = $(R.id.ll_choices);
        initChoices(mLlLevels, getResources().getStringArray(R.array.noise_level_names), this::setLevel);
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

    /** The audio item whose noise is reduced. */
    public void setSoundInfo(SoundInfo info) {
        mSoundInfo = info;
        mCollageInfo = null;
        mScene = null;
        mMedia = null;
        mIsChange = false;
        showTarget();
    }

    /** The picture-in-picture whose noise is reduced. */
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
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_noise),
                    mSoundInfo != null ? 4 : mCollageInfo != null ? 5 : 1);
        }
        apply(level);
    }

    private void apply(int level) {
        if (mMedia != null) {
            mMedia.setMusicNsLevel(level);
            if (mCollageInfo != null) {
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mScene != null) {
                mListener.getEditorVideo().updateScene(mScene);
            }
            mListener.getEditor().refresh();
        } else if (mSoundInfo != null) {
            mSoundInfo.setNoiseLevel(level);
        }
    }

    private void onCancel() {
        if (mIsChange) {
            apply(mOldLevel);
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
