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
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Blur panel (模糊): a bar from 0 to 100 sets how much the current scene's media, or the
 * picture-in-picture given with {@link #setCollage(CollageInfo)}, is blurred (Gaussian, 0..1).
 */
public class BlurryFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbBlur;
    private CollageInfo mCollageInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private VisualFilterConfig.BlurConfig mOldBlur;
    private boolean mIsChange = false;

    public static BlurryFragment newInstance() {
        return new BlurryFragment();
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
        initHeader(R.string.edit_menu_blurry, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.blurry_intensity);
        mSbBlur = $(R.id.sb_value);
        mSbBlur.setMax(100);
        mSbBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setBlur(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                saveStep();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setBlur(seekBar.getProgress() / 100f);
            }
        });
        if (mCollageInfo == null) {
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
            if (mCollageInfo == null) {
                switchScene();
            } else {
                showTarget();
            }
        }
    }

    /** The picture-in-picture to blur. */
    public void setCollage(CollageInfo info) {
        mCollageInfo = info;
        mScene = null;
        mMedia = info == null ? null : info.getMediaObject();
        mIsChange = false;
        showTarget();
    }

    @Override
    public void switchScene() {
        if (mCollageInfo != null || mListener == null || mIsChange) {
            return;
        }
        mScene = mListener.getCurrentScene();
        mMedia = mScene == null ? null : mScene.getAllMedia().get(0);
        showTarget();
    }

    private void showTarget() {
        if (mMedia == null) {
            return;
        }
        mOldBlur = mMedia.getBlurConfig();
        if (mSbBlur != null) {
            mSbBlur.setProgress(mOldBlur == null ? 0 : Math.round(mOldBlur.getIntensity() * 100));
        }
    }

    private void saveStep() {
        if (!mIsChange && mMedia != null) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_blurry), mCollageInfo != null ? 5 : 1);
        }
    }

    private void setBlur(float intensity) {
        if (mMedia == null) {
            return;
        }
        saveStep();
        if (intensity <= 0) {
            mMedia.setBlurConfig(null);
        } else {
            VisualFilterConfig.BlurConfig config = new VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN);
            config.setIntensity(intensity);
            mMedia.setBlurConfig(config);
        }
        apply();
    }

    private void apply() {
        if (mCollageInfo != null) {
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
        } else if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
        }
        mListener.getEditor().refresh();
    }

    private void onCancel() {
        if (mIsChange && mMedia != null) {
            mMedia.setBlurConfig(mOldBlur);
            apply();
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
