/*
 * Maps one bar to the Gaussian blur intensity of the target media. A value of 0 removes the
 * media's blur config. Any other value replaces it with a fresh Gaussian config. showTarget
 * records the media's config when a target shows, so restore can set it back on cancel.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Blur panel (模糊): a bar from 0 to 100 sets how much the current scene's media, or the
 * picture-in-picture given with {@link #setCollage(CollageInfo)}, is blurred (Gaussian, 0..1).
 */
public class BlurryFragment extends MediaPanelFragment {
    private ExtSeekBar2 mSbBlur;
    private VisualFilterConfig.BlurConfig mOldBlur;

    public static BlurryFragment newInstance() {
        return new BlurryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_blurry, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.blurry_intensity);
        mSbBlur = $(R.id.sb_value);
        mSbBlur.setMax(100);
        // Touching the bar records the undo step. Progress and release both set the blur; for
        // example, 25 gives 0.25.
        listenBar(mSbBlur, () -> saveStep(R.string.prompt_adjust_blurry), p -> setBlur(p / 100f), p -> setBlur(p / 100f));
        showTargetOrScene();
        return mRoot;
    }

    /** The picture-in-picture to blur. */
    public void setCollage(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia == null) {
            return;
        }
        mOldBlur = mMedia.getBlurConfig();
        // Before the view exists the bar is null. The old config is still recorded, so restore
        // works either way.
        if (mSbBlur != null) {
            // For example, an intensity of 0.6 shows as 60. No blur shows as 0.
            mSbBlur.setProgress(mOldBlur == null ? 0 : Math.round(mOldBlur.getIntensity() * 100));
        }
    }

    private void setBlur(float intensity) {
        if (mMedia == null) {
            return;
        }
        saveStep(R.string.prompt_adjust_blurry);
        // Zero clears the config instead of storing a zero-intensity blur.
        if (intensity <= 0) {
            mMedia.setBlurConfig(null);
        } else {
            // A new config on every change, so whatever blur type the media had before becomes
            // Gaussian.
            VisualFilterConfig.BlurConfig config = new VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN);
            config.setIntensity(intensity);
            mMedia.setBlurConfig(config);
        }
        applyMedia();
    }

    @Override
    protected void restore() {
        mMedia.setBlurConfig(mOldBlur);
        applyMedia();
    }
}
