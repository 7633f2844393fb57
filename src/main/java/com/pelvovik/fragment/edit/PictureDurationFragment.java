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
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Picture length panel (照片时长): a bar from 0.1 to 20 seconds sets how long the current scene's
 * picture, or a picture-in-picture picture ({@link #setCollageInfo(CollageInfo)}), shows. Videos
 * keep their length.
 */
public class PictureDurationFragment extends BaseFragment {
    /** Bar steps per second; the bar starts at 0.1 s. */
    private static final int STEPS = 10;
    private static final int MAX_SECONDS = 20;

    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbDuration;
    private View mMask;
    private CollageInfo mCollageInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private float mOldDuration;
    private boolean mIsChange = false;

    public static PictureDurationFragment newInstance() {
        return new PictureDurationFragment();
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
        initHeader(R.string.edit_menu_picture_duration, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.picture_duration_label);
        mMask = $(R.id.mask);
        ((TextView) mMask).setText(R.string.picture_duration_video_prompt);
        mSbDuration = $(R.id.sb_value);
        mSbDuration.setMax(MAX_SECONDS * STEPS - 1);
        mSbDuration.setMinValue(1);
        mSbDuration.setProportion(STEPS);
        mSbDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mListener.onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setDuration((seekBar.getProgress() + 1) / (float) STEPS);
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
            showTarget();
        }
    }

    /** The picture-in-picture whose length is set. */
    public void setCollageInfo(CollageInfo info) {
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
        if (mMedia == null || mSbDuration == null) {
            return;
        }
        mOldDuration = mMedia.getDuration();
        mMask.setVisibility(mMedia.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? View.GONE : View.VISIBLE);
        mSbDuration.setProgress(Math.round(mOldDuration * STEPS) - 1);
    }

    private void setDuration(float seconds) {
        if (mMedia == null || mMedia.getMediaType() != MediaType.MEDIA_IMAGE_TYPE) {
            return;
        }
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_picture_duration), mCollageInfo != null ? 5 : 1);
        }
        apply(seconds);
    }

    private void apply(float seconds) {
        float trimStart = mMedia.getTrimStart();
        mMedia.setTimeRange(trimStart, trimStart + seconds * mMedia.getSpeed());
        if (mCollageInfo != null) {
            mCollageInfo.updateSpeed();
            mMedia.setTimelineRange(mCollageInfo.getStart() / 1000f, mCollageInfo.getEnd() / 1000f);
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            mListener.freshDataGroup();
            mListener.getEditor().refresh();
        } else if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
            mListener.onRefresh(false);
        }
    }

    private void onCancel() {
        if (mIsChange) {
            apply(mOldDuration);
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
