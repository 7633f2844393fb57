/*
 * Sets a constant speed on a media or audio item and tells the host which time span changed. Bar
 * progress p maps to (p + 1) / 10x; moves only update the length label, and the speed is applied
 * when a drag ends. showTarget() saves the speed and any curve for restore(), and shows 1x when a
 * curve exists. apply() then refreshes the scene, the picture-in-picture record or the audio item,
 * each with its own range.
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
import com.pelvovik.model.CurveInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Constant speed panel (变速): a bar from 0.1x to 10x sets the speed of the current scene's media,
 * of a picture-in-picture ({@link #setPIPObject(CollageInfo)}) or of an audio item
 * ({@link #setSound(SoundInfo)}); a speed curve the media had is dropped. Pictures have no speed.
 */
public class SpeedFragment extends MediaPanelFragment {
    /** Bar steps per 1x; the bar starts at 0.1x. */
    private static final int STEPS = 10;
    private static final int MAX_SPEED = 10;

    private ExtSeekBar2 mSbSpeed;
    private TextView mTvDuration;
    private View mMask;
    private float mOldSpeed = 1f;
    private float[] mOldCurve;
    private CurveInfo mOldCurveInfo;

    public static SpeedFragment newInstance() {
        return new SpeedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_speed, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.speed_label);
        mTvDuration = $(R.id.tv_value_info);
        mTvDuration.setVisibility(View.VISIBLE);
        mMask = $(R.id.mask);
        ((TextView) mMask).setText(R.string.speed_image_prompt);
        mSbSpeed = $(R.id.sb_value);
        // Progress 0 to 99 maps to 0.1x to 10x, so progress 14 gives 1.5x.
        mSbSpeed.setMax(MAX_SPEED * STEPS - 1);
        mSbSpeed.setMinValue(1);
        mSbSpeed.setProportion(STEPS);
        // Moves only preview the resulting length; the speed is set when the drag ends.
        listenBar(mSbSpeed, mListener::onVideoPause, p -> showDuration(toSpeed(p)), p -> setSpeed(toSpeed(p)));
        showTargetOrScene();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showTarget();
    }

    /** The picture-in-picture whose speed is set. */
    public void setPIPObject(CollageInfo info) {
        bindCollage(info);
    }

    /** The audio item whose speed is set. */
    public void setSound(SoundInfo info) {
        bindSound(info);
    }

    /** Shows the target's speed and its length before and after it. */
    public void setDuration() {
        showTarget();
    }

    @Override
    protected void showTarget() {
        if (mSbSpeed == null) {
            return;
        }
        float speed;
        // A bound media comes before an audio item when both are set.
        if (mMedia != null) {
            mOldSpeed = mMedia.getSpeed();
            mOldCurve = mMedia.getSpeedCurvePoints();
            mOldCurveInfo = mMedia.getTag() instanceof VideoOb ? ((VideoOb) mMedia.getTag()).getCurveInfo() : null;
            // With a speed curve the bar shows 1x, since no single speed describes a curve.
            speed = mOldCurve == null ? mOldSpeed : 1f;
            // Pictures get the mask over the bar.
            mMask.setVisibility(mMedia.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? View.VISIBLE : View.GONE);
        } else if (mSoundInfo != null) {
            mOldSpeed = mSoundInfo.getSpeed();
            mOldCurveInfo = mSoundInfo.getCurveInfo();
            // Audio counts as curved when it has curve info.
            speed = mOldCurveInfo == null ? mOldSpeed : 1f;
            mMask.setVisibility(View.GONE);
        } else {
            return;
        }
        // Inverse of toSpeed: 1.5x gives round(15) - 1 = 14.
        mSbSpeed.setProgress(Math.round(speed * STEPS) - 1);
        showDuration(speed);
    }

    private static float toSpeed(int progress) {
        return (progress + 1) / (float) STEPS;
    }

    private void showDuration(float speed) {
        float length;
        if (mMedia != null) {
            length = mMedia.getDurationNoneSpeed();
        } else if (mSoundInfo != null) {
            length = mSoundInfo.getDurationNoneSpeed();
        } else {
            return;
        }
        // Shows the length at 1x and at the chosen speed, so 12 s at 2x shows 12 and 6.
        mTvDuration.setText(getString(R.string.speed_duration, length, length / speed));
    }

    private void setSpeed(float speed) {
        // With no target there is nothing to set and no step is taken.
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(R.string.prompt_adjust_speed);
        if (mMedia != null) {
            mMedia.setSpeed(speed);
            // A constant speed drops the media's curve info, which restore puts back.
            if (mMedia.getTag() instanceof VideoOb) {
                ((VideoOb) mMedia.getTag()).setCurveInfo(null);
            }
        } else {
            mSoundInfo.setSpeed(speed);
        }
        apply();
    }

    private void apply() {
        if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
            int[] time = mListener.getIndexTime();
            // The scene's time span from the host is narrowed by 50 ms at each end before it goes
            // to onSpeed.
            time[0] += 50;
            time[1] -= 50;
            mListener.onSpeed(false, time);
        } else if (mCollageInfo != null) {
            mCollageInfo.updateSpeed();
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            // Picture-in-picture and audio pass their own start and end, with true as the first
            // argument.
            mListener.onSpeed(true, new int[]{(int) mCollageInfo.getStart(), (int) mCollageInfo.getEnd()});
        } else if (mSoundInfo != null) {
            mListener.onSpeed(true, new int[]{mSoundInfo.getStart(), mSoundInfo.getEnd()});
        }
    }

    @Override
    protected void restore() {
        if (mMedia != null) {
            mMedia.setSpeed(mOldSpeed);
            // Sets the constant speed first and then the saved curve points, so a curve the media
            // had is put back over the speed.
            mMedia.setSpeed(mOldCurve);
            if (mMedia.getTag() instanceof VideoOb) {
                ((VideoOb) mMedia.getTag()).setCurveInfo(mOldCurveInfo);
            }
        } else if (mSoundInfo != null) {
            mSoundInfo.setSpeed(mOldSpeed);
            // Audio gets its curve info back only when one was found on show.
            if (mOldCurveInfo != null) {
                mSoundInfo.setCurveInfo(mOldCurveInfo);
            }
        }
        apply();
    }
}
