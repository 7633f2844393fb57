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
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Opacity panel (透明度): a bar from 0 to 100 % sets the opacity of the current scene's media or of
 * the picture-in-picture given with {@link #setPip(CollageInfo)}.
 */
public class AlphaFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbAlpha;
    private CollageInfo mCollageInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private float mOldAlpha = 1f;
    private boolean mIsChange = false;

    public static AlphaFragment newInstance() {
        return new AlphaFragment();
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
        initHeader(R.string.edit_menu_alpha, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.edit_menu_alpha);
        mSbAlpha = $(R.id.sb_value);
        mSbAlpha.setMax(100);
        mSbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setAlpha(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                saveStep();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setAlpha(seekBar.getProgress() / 100f);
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

    /** The picture-in-picture whose opacity is set. */
    public void setPip(CollageInfo info) {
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
        mOldAlpha = mMedia.getAlpha();
        if (mSbAlpha != null) {
            mSbAlpha.setProgress(Math.round(mOldAlpha * 100));
        }
    }

    private void saveStep() {
        if (!mIsChange && mMedia != null) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_alpha), mCollageInfo != null ? 5 : 1);
        }
    }

    private void setAlpha(float alpha) {
        if (mMedia == null) {
            return;
        }
        saveStep();
        mMedia.setAlpha(alpha);
        Object tag = mMedia.getTag();
        if (tag instanceof VideoOb) {
            ((VideoOb) tag).setAlpha(alpha);
        }
        if (mCollageInfo != null) {
            mCollageInfo.setAlpha(alpha);
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
        } else if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
        }
        mListener.getEditor().refresh();
    }

    private void onCancel() {
        if (mIsChange) {
            setAlpha(mOldAlpha);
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
