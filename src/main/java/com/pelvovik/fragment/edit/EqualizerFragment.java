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

import java.util.Arrays;

/**
 * Equalizer panel (均衡器): a row of presets (none, pop, rock, jazz, ...) sets the gains of the ten
 * equalizer bands (31 Hz to 16 kHz) of an audio item ({@link #setSoundInfo(SoundInfo)}), a
 * picture-in-picture ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class EqualizerFragment extends BaseFragment {
    /** The band gains of each preset of the row, in dB; the first is flat. */
    private static final float[][] PRESETS = {
            null,
            {-1, 2, 4, 5, 3, 0, -1, -1, 0, 1},
            {5, 4, 3, 1, -1, -1, 1, 3, 4, 5},
            {3, 2, 1, 2, -2, -2, 0, 1, 2, 3},
            {4, 3, 2, 1, -1, -1, 0, 2, 3, 4},
            {-3, -2, -1, 1, 4, 5, 4, 2, 0, -2},
            {7, 6, 5, 3, 1, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 1, 3, 5, 6, 7}
    };

    private VideoHandlerListener mListener;
    private LinearLayout mLlPresets;
    private CollageInfo mCollageInfo;
    private SoundInfo mSoundInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private float[] mOldGains;
    private boolean mIsChange = false;

    public static EqualizerFragment newInstance() {
        return new EqualizerFragment();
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
        initHeader(R.string.edit_menu_equalizer, v -> onCancel(), v -> onSure());
        mLlPresets = $(R.id.ll_choices);
        initChoices(mLlPresets, getResources().getStringArray(R.array.equalizer_names), this::setPreset);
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

    /** The audio item whose equalizer is set. */
    public void setSoundInfo(SoundInfo info) {
        mSoundInfo = info;
        mCollageInfo = null;
        mScene = null;
        mMedia = null;
        mIsChange = false;
        showTarget();
    }

    /** The picture-in-picture whose equalizer is set. */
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
            mOldGains = mMedia.getEqualizer();
        } else if (mSoundInfo != null) {
            mOldGains = mSoundInfo.getEqualizer();
        } else {
            return;
        }
        if (mLlPresets != null) {
            int index = -1;
            for (int i = 0; i < PRESETS.length; i++) {
                if (Arrays.equals(PRESETS[i], mOldGains)) {
                    index = i;
                    break;
                }
            }
            checkChoice(mLlPresets, index);
        }
    }

    private void setPreset(int index) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_equalizer),
                    mSoundInfo != null ? 4 : mCollageInfo != null ? 5 : 1);
        }
        apply(PRESETS[index]);
    }

    private void apply(float[] gains) {
        if (mMedia != null) {
            mMedia.setEqualizer(gains);
            if (mCollageInfo != null) {
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mScene != null) {
                mListener.getEditorVideo().updateScene(mScene);
            }
            mListener.getEditor().refresh();
        } else if (mSoundInfo != null) {
            mSoundInfo.setEqualizer(gains);
        }
    }

    private void onCancel() {
        if (mIsChange) {
            apply(mOldGains);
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
