/*
 * Edits the dilute value of one SoundInfo. setSoundInfo picks the item and clears mIsChange.
 * showTarget records the item's value as mOldDilute and shows it on the bar. Moving and releasing
 * the bar write into the item, and restore writes mOldDilute back. close drops the item, so the
 * next use starts from setSoundInfo.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Voice weakening panel (人声淡化): a bar from 0 to 100 sets how much the voice in an audio item is
 * weakened, so the accompaniment stays.
 */
public class AudioDiluteFragment extends PanelFragment {
    private ExtSeekBar2 mSbDilute;
    private SoundInfo mSoundInfo;
    /**
     * The value that restore writes back; it is taken each time showTarget runs with an item.
     */
    private int mOldDilute;

    public static AudioDiluteFragment newInstance() {
        return new AudioDiluteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_audio_dilute, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.audio_dilute_label);
        mSbDilute = $(R.id.sb_value);
        mSbDilute.setMax(100);
        // The bound method reference reads mListener here, so the listener must be set before the
        // view is created, or a NullPointerException follows.
        listenBar(mSbDilute, mListener::onVideoPause, this::setDilute, this::setDilute);
        showTarget();
        return mRoot;
    }

    /** The audio item whose voice is weakened. */
    public void setSoundInfo(SoundInfo info) {
        mSoundInfo = info;
        // A newly given item starts unchanged.
        mIsChange = false;
        showTarget();
    }

    @Override
    protected void showTarget() {
        if (mSoundInfo == null) {
            return;
        }
        mOldDilute = mSoundInfo.getDilute();
        if (mSbDilute != null) {
            mSbDilute.setProgress(mOldDilute);
        }
    }

    private void setDilute(int dilute) {
        if (mSoundInfo == null) {
            return;
        }
        // saveStep runs on every move, before the new value is written.
        saveStep(R.string.edit_menu_audio_dilute, 4);
        mSoundInfo.setDilute(dilute);
    }

    @Override
    protected void restore() {
        // Writes back the value taken by showTarget without saving a step.
        mSoundInfo.setDilute(mOldDilute);
    }

    @Override
    protected void close() {
        // With the item dropped, later bar events do nothing, since setDilute returns on null.
        mSoundInfo = null;
        super.close();
    }
}
