/*
 * Reads a media's blend parameters when it is bound and checks the matching mode. Each pick writes
 * a one-element array holding the mode's index, or null for normal. The panel takes no undo step
 * of its own; it only drops the editor's step. onCancel always drops it, and onSure drops it when
 * the parameters end where they began.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;

import java.util.Arrays;

/**
 * Blend mode panel (混合模式): a row of modes (normal, darken, screen, overlay, ...) sets how a
 * picture-in-picture blends with what lies below it. The mode is the blend's one parameter, its
 * place in the row; normal blends plainly. The editor records the undo step when it opens the
 * panel; a panel closed without a change, or cancelled, drops it.
 */
public class MixedModeFragment extends PanelFragment {
    private LinearLayout mLlModes;
    private MediaObject mMedia;
    /**
     * The parameters read at bind time. restore puts them back, and onSure compares against them.
     */
    private float[] mOldParameters;

    public static MixedModeFragment newInstance() {
        return new MixedModeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_mixed_mode, v -> onCancel(), v -> onSure());
        mLlModes = $(R.id.ll_choices);
        initChoices(mLlModes, getResources().getStringArray(R.array.mixed_mode_names), this::setMode);
        showTarget();
        return mRoot;
    }

    /** The picture-in-picture's media whose blend is set. */
    public void setMediaObject(MediaObject media) {
        mMedia = media;
        mIsChange = false;
        showTarget();
    }

    @Override
    protected void showTarget() {
        if (mMedia == null) {
            return;
        }
        mOldParameters = mMedia.getBlendParameters();
        if (mLlModes != null) {
            // No parameters means normal. Otherwise the first value, truncated to an int, is the
            // mode, so 3.0 checks the fourth choice. A value past the end of the row checks the
            // last choice.
            int mode = mOldParameters == null || mOldParameters.length == 0 ? 0 : (int) mOldParameters[0];
            checkChoice(mLlModes, Math.min(mode, mLlModes.getChildCount() - 1));
        }
    }

    private void setMode(int mode) {
        if (mMedia == null) {
            return;
        }
        mIsChange = true;
        // Mode 2 stores {2.0}, and normal stores null.
        apply(mode == 0 ? null : new float[]{mode});
    }

    private void apply(float[] parameters) {
        // Blending is switched on for every pick, normal included, which then carries null
        // parameters.
        mMedia.setBlendEnabled(true);
        mMedia.setBlendParameters(parameters);
        mMedia.refresh();
        mListener.getEditor().refresh();
    }

    @Override
    protected void restore() {
        apply(mOldParameters);
    }

    @Override
    protected void onCancel() {
        // The step is dropped even after a restore, because putting the old value back leaves
        // nothing to undo.
        if (mIsChange) {
            restore();
        }
        mListener.getParamHandler().onDeleteStep();
        close();
    }

    @Override
    protected void onSure() {
        // Arrays.equals compares contents, so picking a mode and then going back to the original
        // one also drops the step.
        if (!mIsChange || Arrays.equals(mOldParameters, mMedia == null ? null : mMedia.getBlendParameters())) {
            mListener.getParamHandler().onDeleteStep();
        }
        close();
    }

    @Override
    protected void close() {
        mMedia = null;
        super.close();
    }
}
