/*
 * Wires three seek bars to one OnParticleSettingListener through initBar, which sets up each bar
 * and turns its touch events into calls to the matching listener method. The listener is read on
 * every event, so it can be set before or after onCreateView, and nothing is reported while it is
 * null.
 */
package com.pelvovik.fragment.particle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.ui.ExtSeekBar2;

import java.util.function.Consumer;

/**
 * The particle effect's settings: bars for the size, the speed and the density of the particles,
 * each from 0 to 1 (0.5 at first), reported as the user moves them.
 */
public class ParticleSettingFragment extends BaseFragment {
    /**
     * Steps per bar. A progress p is reported as p / MAX, so 37 becomes 0.37 and the starting 50
     * becomes 0.5.
     */
    private static final int MAX = 100;

    private OnParticleSettingListener mListener;

    public static ParticleSettingFragment newInstance() {
        return new ParticleSettingFragment();
    }

    public void setListener(OnParticleSettingListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_particle_setting, container, false);
        // The lambdas call mListener without a check because initBar only invokes them after
        // testing it for null.
        initBar(R.id.sb_particle_size, value -> mListener.onChangeSize(value));
        initBar(R.id.sb_particle_speed, value -> mListener.onChangeSpeed(value));
        initBar(R.id.sb_particle_density, value -> mListener.onChangeDensity(value));
        return mRoot;
    }

    private void initBar(int id, Consumer<Float> onChange) {
        ExtSeekBar2 bar = $(id);
        bar.setMax(MAX);
        bar.setProgress(MAX / 2);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code is not reported; only drags by the user are, plus the
                // final value on release below.
                if (fromUser && mListener != null) {
                    onChange.accept(progress * 1f / MAX);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The values are reported as the bar moves and where it stops.
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release reports the final value even if the last drag step already sent it, so a
                // listener can get the same value twice in a row.
                if (mListener != null) {
                    onChange.accept(seekBar.getProgress() * 1f / MAX);
                }
            }
        });
    }

    /** Hears the settings, each from 0 to 1. */
    public interface OnParticleSettingListener {
        void onChangeSize(float value);

        void onChangeSpeed(float value);

        void onChangeDensity(float value);
    }
}
