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

import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Voice weakening panel (人声淡化): a bar from 0 to 100 sets how much the voice in an audio item is
 * weakened, so the accompaniment stays.
 */
public class AudioDiluteFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbDilute;
    private SoundInfo mSoundInfo;
    private int mOldDilute;
    private boolean mIsChange = false;

    public static AudioDiluteFragment newInstance() {
        return new AudioDiluteFragment();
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
        initHeader(R.string.edit_menu_audio_dilute, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.audio_dilute_label);
        mSbDilute = $(R.id.sb_value);
        mSbDilute.setMax(100);
        mSbDilute.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setDilute(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mListener.onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setDilute(seekBar.getProgress());
            }
        });
        showTarget();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTarget();
        }
    }

    /** The audio item whose voice is weakened. */
    public void setSoundInfo(SoundInfo info) {
        mSoundInfo = info;
        mIsChange = false;
        showTarget();
    }

    private void showTarget() {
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
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_audio_dilute), 4);
        }
        mSoundInfo.setDilute(dilute);
    }

    private void onCancel() {
        if (mIsChange) {
            mSoundInfo.setDilute(mOldDilute);
            mListener.getParamHandler().onDeleteStep();
        }
        close();
    }

    private void onSure() {
        close();
    }

    private void close() {
        mIsChange = false;
        mSoundInfo = null;
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        return -1;
    }
}
