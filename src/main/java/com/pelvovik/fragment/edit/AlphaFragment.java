/*
 * Sets the opacity of one media. The bar's 0 to 100 maps to an alpha of 0 to 1. That alpha is
 * written into the media, its VideoOb tag and, for a picture-in-picture, the CollageInfo, then
 * applied through applyMedia. showTarget takes the media's alpha as the value that restore goes
 * back to.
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
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Opacity panel (透明度): a bar from 0 to 100 % sets the opacity of the current scene's media or of
 * the picture-in-picture given with {@link #setPip(CollageInfo)}.
 */
public class AlphaFragment extends MediaPanelFragment {
    private ExtSeekBar2 mSbAlpha;
    /**
     * Alpha from 0 to 1 that restore returns to; it is read from the media by showTarget.
     */
    private float mOldAlpha = 1f;

    public static AlphaFragment newInstance() {
        return new AlphaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_value, container, false);
        initHeader(R.string.edit_menu_alpha, v -> onCancel(), v -> onSure());
        ((TextView) $(R.id.tv_value_label)).setText(R.string.edit_menu_alpha);
        mSbAlpha = $(R.id.sb_value);
        mSbAlpha.setMax(100);
        // Both moving and releasing set the alpha: 40 on the bar gives 0.4.
        listenBar(mSbAlpha, () -> saveStep(R.string.prompt_adjust_alpha), p -> setAlpha(p / 100f), p -> setAlpha(p / 100f));
        showTargetOrScene();
        return mRoot;
    }

    /** The picture-in-picture whose opacity is set. */
    public void setPip(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia == null) {
            return;
        }
        // Each time a target is shown, its alpha becomes the value to restore.
        mOldAlpha = mMedia.getAlpha();
        if (mSbAlpha != null) {
            // Alpha 0.35 shows as 35; rounding puts 0.999 at 100 instead of 99.
            mSbAlpha.setProgress(Math.round(mOldAlpha * 100));
        }
    }

    private void setAlpha(float alpha) {
        if (mMedia == null) {
            return;
        }
        // saveStep runs on every call, before the new alpha is written.
        saveStep(R.string.prompt_adjust_alpha);
        mMedia.setAlpha(alpha);
        Object tag = mMedia.getTag();
        if (tag instanceof VideoOb) {
            ((VideoOb) tag).setAlpha(alpha);
        }
        // A picture-in-picture also keeps the alpha in its CollageInfo.
        if (mCollageInfo != null) {
            mCollageInfo.setAlpha(alpha);
        }
        applyMedia();
    }

    @Override
    protected void restore() {
        // Restoring goes through setAlpha, so the tag and the collage get the old value too.
        setAlpha(mOldAlpha);
    }
}
