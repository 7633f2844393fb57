package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Volume panel (音量): a bar from 0 to 100 sets the mix factor of the current scene's media (edit
 * mode 1), of an audio item (mode 4) or of a picture-in-picture (mode 5).
 */
public class VolumeFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbVolume;
    private int mMode;
    private CollageInfo mCollageInfo;
    private SoundInfo mSoundInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private int mOldFactor = 100;
    private boolean mIsChange = false;

    public static VolumeFragment newInstance() {
        return new VolumeFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_volume, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.edit_menu_volume);
        mSbVolume = $(R.id.sb_value);
        mSbVolume.setMax(100);
        mSbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setFactor(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                saveStep();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setFactor(seekBar.getProgress());
            }
        });
        if (mMode == 1) {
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
            showTarget();
        }
    }

    /** Edits the picture-in-picture's volume (mode 5). */
    public void setMode(int mode, CollageInfo info) {
        mMode = mode;
        mCollageInfo = info;
        mSoundInfo = null;
        mScene = null;
        mMedia = info == null ? null : info.getMediaObject();
        mIsChange = false;
        showTarget();
    }

    /** Edits the audio item's volume (mode 4), or the current scene's (mode 1). */
    public void setMode(int mode, SoundInfo info) {
        mMode = mode;
        mCollageInfo = null;
        mSoundInfo = mode == 4 ? info : null;
        mScene = null;
        mMedia = null;
        mIsChange = false;
        if (mode == 1) {
            switchScene();
        } else {
            showTarget();
        }
    }

    @Override
    public void switchScene() {
        if (mMode != 1 || mListener == null || mIsChange) {
            return;
        }
        mScene = mListener.getCurrentScene();
        mMedia = mScene == null ? null : mScene.getAllMedia().get(0);
        showTarget();
    }

    private void showTarget() {
        if (mMedia != null) {
            mOldFactor = mMedia.getMixFactor();
        } else if (mSoundInfo != null) {
            mOldFactor = mSoundInfo.getMixFactor();
        } else {
            return;
        }
        if (mSbVolume != null) {
            mSbVolume.setProgress(mOldFactor);
        }
    }

    private void saveStep() {
        if (!mIsChange && (mMedia != null || mSoundInfo != null)) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), mMode);
        }
    }

    private void setFactor(int factor) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep();
        if (mMedia != null) {
            mMedia.setMixFactor(factor);
            Object tag = mMedia.getTag();
            if (tag instanceof VideoOb) {
                ((VideoOb) tag).setMixFactor(factor);
            }
            if (mCollageInfo != null) {
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mScene != null) {
                mListener.getEditorVideo().updateScene(mScene);
            }
            mListener.getEditor().refresh();
        } else {
            mSoundInfo.setMixFactor(factor);
        }
    }

    private void onCancel() {
        if (mIsChange) {
            setFactor(mOldFactor);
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
