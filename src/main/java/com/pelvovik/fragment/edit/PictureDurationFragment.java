/*
 * Sets how long a picture shows by changing its trim range, then pushes the result to the
 * picture-in-picture record or the scene. Bar progress p maps to (p + 1) / 10 seconds, and a
 * length is applied only when a drag ends. showTarget() keeps the starting length for restore(),
 * which reapplies it through the same apply().
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaType;
import com.pelvovik.R;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Picture length panel (照片时长): a bar from 0.1 to 20 seconds sets how long the current scene's
 * picture, or a picture-in-picture picture ({@link #setCollageInfo(CollageInfo)}), shows. Videos
 * keep their length.
 */
public class PictureDurationFragment extends MediaPanelFragment {
    /** Bar steps per second; the bar starts at 0.1 s. */
    private static final int STEPS = 10;
    private static final int MAX_SECONDS = 20;

    private ExtSeekBar2 mSbDuration;
    private View mMask;
    private float mOldDuration;

    public static PictureDurationFragment newInstance() {
        return new PictureDurationFragment();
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
        // Progress 0 to 199 maps to 0.1 to 20 s through (p + 1) / STEPS, so progress 29 gives 3.0
        // s.
        mSbDuration.setMax(MAX_SECONDS * STEPS - 1);
        mSbDuration.setMinValue(1);
        mSbDuration.setProportion(STEPS);
        // There is no move handler, so the length is applied only when the drag ends.
        listenBar(mSbDuration, mListener::onVideoPause, null, p -> setDuration((p + 1) / (float) STEPS));
        showTargetOrScene();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showTarget();
    }

    /** The picture-in-picture whose length is set. */
    public void setCollageInfo(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia == null || mSbDuration == null) {
            return;
        }
        mOldDuration = mMedia.getDuration();
        // The mask covers the bar for videos, and setDuration ignores them as well.
        mMask.setVisibility(mMedia.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? View.GONE : View.VISIBLE);
        // Inverse of the bar mapping: 2.5 s gives round(25) - 1 = 24.
        mSbDuration.setProgress(Math.round(mOldDuration * STEPS) - 1);
    }

    private void setDuration(float seconds) {
        // Only pictures get a new length.
        if (mMedia == null || mMedia.getMediaType() != MediaType.MEDIA_IMAGE_TYPE) {
            return;
        }
        saveStep(R.string.edit_menu_picture_duration);
        apply(seconds);
    }

    private void apply(float seconds) {
        float trimStart = mMedia.getTrimStart();
        // The source range grows with speed so the shown length stays as chosen: 3 s at speed 2
        // from trim 1 gives a range of 1 to 7.
        mMedia.setTimeRange(trimStart, trimStart + seconds * mMedia.getSpeed());
        if (mCollageInfo != null) {
            // For a picture-in-picture, the media's timeline range is set from the record's start
            // and end, converted from ms to seconds, and the record is saved.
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

    @Override
    protected void restore() {
        // Reapplies the length found when the panel showed.
        apply(mOldDuration);
    }
}
