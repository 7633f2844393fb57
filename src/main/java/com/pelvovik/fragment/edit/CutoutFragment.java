/*
 * Keys one picked colour out of a media by setting a chroma key on it. Nothing changes until a
 * colour is picked. After that, each move of either bar or a new pick rebuilds the key. The
 * strength bar gives the lower bound, and strength plus edge, capped at 1, gives the upper bound.
 * setObject records the media's key so restore can put it back. close hides the activity's colour
 * picker.
 */
package com.pelvovik.fragment.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaObject;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.ui.ExtSeekBar2;

/**
 * Cutout panel (抠图): the colour picked on the preview ({@link #setColor(int)}) is made
 * transparent in the media ({@link #setObject(MediaObject)}) by a chroma key; two bars set how
 * close a colour must be to the picked one to go (strength) and how soft the edge is.
 */
public class CutoutFragment extends PanelFragment {
    private ExtSeekBar2 mSbStrength;
    private ExtSeekBar2 mSbEdge;
    private MediaObject mMedia;
    private VisualFilterConfig.ChromaKey mOldKey;
    /**
     * TRANSPARENT marks that no colour is picked yet; applyKey does nothing while it holds.
     */
    private int mColor = Color.TRANSPARENT;

    public static CutoutFragment newInstance() {
        return new CutoutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_beauty, container, false);
        initHeader(R.string.edit_menu_keying, v -> onCancel(), v -> onSure());
        TextView info = $(R.id.tv_value_info);
        info.setVisibility(View.VISIBLE);
        info.setText(R.string.cutout_prompt);
        ((TextView) $(R.id.tv_first_label)).setText(R.string.cutout_strength);
        ((TextView) $(R.id.tv_second_label)).setText(R.string.cutout_edge);
        mSbStrength = $(R.id.sb_first);
        mSbEdge = $(R.id.sb_second);
        mSbStrength.setMax(100);
        mSbEdge.setMax(100);
        listenBar(mSbStrength, mListener::onVideoPause, p -> applyKey(), p -> applyKey());
        listenBar(mSbEdge, mListener::onVideoPause, p -> applyKey(), p -> applyKey());
        // Bars start at strength 30 and edge 10 for each new view and each new media.
        resetBars();
        return mRoot;
    }

    /** The media to cut out of. */
    public void setObject(MediaObject media) {
        mMedia = media;
        // Recorded once per media, so restore goes back to the key from before this panel.
        mOldKey = media == null ? null : media.getChromaKey();
        mColor = Color.TRANSPARENT;
        // Cleared so a newly set media starts with no change recorded.
        mIsChange = false;
        resetBars();
    }

    /** The colour picked on the preview: it is made transparent. */
    public void setColor(int color) {
        mColor = color;
        applyKey();
    }

    private void resetBars() {
        // Before the view exists there are no bars to reset.
        if (mSbStrength != null) {
            mSbStrength.setProgress(30);
            mSbEdge.setProgress(10);
        }
    }

    private void applyKey() {
        // Also skips calls that come before the view exists.
        if (mMedia == null || mColor == Color.TRANSPARENT || mSbStrength == null) {
            return;
        }
        // The undo step is recorded with the editor's current mode before the key changes.
        saveStep(R.string.edit_menu_keying, mListener.getParamHandler().getEditMode());
        float low = mSbStrength.getProgress() / 100f;
        // For example, strength 30 and edge 10 give low 0.30 and high 0.40. Strength 95 and edge
        // 10 give high capped at 1.0.
        float high = Math.min(1f, low + mSbEdge.getProgress() / 100f);
        setKey(new VisualFilterConfig.ChromaKey(mColor).setMode(0, low, high));
    }

    private void setKey(VisualFilterConfig.ChromaKey key) {
        mMedia.setChromaKey(key);
        // Both the media and the editor are refreshed so the preview shows the new key.
        mMedia.refresh();
        mListener.getEditor().refresh();
    }

    @Override
    protected void restore() {
        // Sets null back when the media had no key before.
        setKey(mOldKey);
    }

    @Override
    protected void close() {
        mMedia = null;
        mColor = Color.TRANSPARENT;
        if (getActivity() != null) {
            // The colour picker belongs to the activity, not to this panel.
            View picker = getActivity().findViewById(R.id.color_picker);
            if (picker != null) {
                picker.setVisibility(View.GONE);
            }
        }
        super.close();
    }
}
