/*
 * Edits one media's mix factor, its original sound level from 0 to 100, for a scene or a
 * picture-in-picture. setScene or setCollageInfo pick the media and remember its level as
 * mOldFactor. The bar writes each user move straight into the media and its VideoOb tag. Sure and
 * back make the current level the new baseline. Cancel writes mOldFactor back and then runs
 * onSure, so cancel too ends with the host told to close the panel.
 */
package com.pelvovik.fragment;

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
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Volume panel (音量) of a template's slot: a bar from 0 to 100 sets the original sound of the slot's
 * media, a scene's or a picture-in-picture's. Moving the bar pauses the playback; 取消 puts the old
 * volume back.
 */
public class VolumeNewFragment extends BaseFragment {
    private OnVolumeListener mListener;
    private ExtSeekBar2 mSbVolume;
    private TextView mTvValue;
    private MediaObject mMedia;
    /**
     * The level that cancel returns to; it is 100 when no media is set.
     */
    private int mOldFactor = 100;

    public static VolumeNewFragment newInstance() {
        return new VolumeNewFragment();
    }

    public void setListener(OnVolumeListener listener) {
        mListener = listener;
    }

    /** Edits the volume of the scene's media. */
    public void setScene(Scene scene) {
        // A scene with no media leaves nothing to edit, and setFactor then ignores the bar.
        setMedia(scene == null || scene.getAllMedia().isEmpty() ? null : scene.getAllMedia().get(0));
    }

    /** Edits the volume of the picture-in-picture. */
    public void setCollageInfo(CollageInfo info) {
        setMedia(info == null ? null : info.getMediaObject());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_volume_new, container, false);
        initHeader(R.string.edit_menu_volume, v -> onCancel(), v -> onSure());
        mTvValue = $(R.id.tv_volume_new_value);
        mSbVolume = $(R.id.sb_volume_new);
        mSbVolume.setMax(100);
        mSbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvValue.setText(String.valueOf(progress));
                // Only user moves are written; setProgress in showVolume reports fromUser false,
                // so showing a level never changes the media.
                if (fromUser) {
                    setFactor(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only the start of a touch pauses the playback; the host restarts it, not this
                // panel.
                if (mListener != null) {
                    mListener.onPause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level at release is written once more; with no media this does nothing.
                setFactor(seekBar.getProgress());
            }
        });
        // setScene may come before the view exists; showVolume here shows the level stored then.
        showVolume();
        return mRoot;
    }

    private void setMedia(MediaObject media) {
        mMedia = media;
        // The media's current level becomes the value that cancel returns to.
        mOldFactor = media != null ? media.getMixFactor() : 100;
        showVolume();
    }

    private void showVolume() {
        if (mSbVolume != null) {
            mSbVolume.setProgress(mOldFactor);
            mTvValue.setText(String.valueOf(mOldFactor));
        }
    }

    private void setFactor(int factor) {
        if (mMedia == null) {
            return;
        }
        mMedia.setMixFactor(factor);
        // A VideoOb tag gets the same factor, so the tag and the media hold equal levels.
        if (mMedia.getTag() instanceof VideoOb) {
            ((VideoOb) mMedia.getTag()).setMixFactor(factor);
        }
    }

    private void onCancel() {
        // The old level is written before the bar is reset, so the media, tag and bar all agree
        // again.
        setFactor(mOldFactor);
        showVolume();
        onSure();
    }

    private void onSure() {
        if (mMedia != null) {
            // The level now set becomes the baseline, so a later cancel returns to it rather than
            // to the opening level.
            mOldFactor = mMedia.getMixFactor();
        }
        if (mListener != null) {
            mListener.onSure();
        }
    }

    /** The back key keeps the volume as set; the host closes the panel. */
    @Override
    public int onBackPressed() {
        if (mMedia != null) {
            mOldFactor = mMedia.getMixFactor();
        }
        // 0 lets the host close the panel.
        return 0;
    }

    /** What the volume panel asks of its host. */
    public interface OnVolumeListener {
        /** The user started moving the volume: the playback pauses. */
        void onPause();

        /** The panel is done: the host closes it. */
        void onSure();
    }
}
