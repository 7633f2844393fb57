/*
 * Changes the frame ratio through the host each time a choice is tapped, and counts in mSteps the
 * taps that changed it. Cancel sets back the ratio found on show and drops one undo step per
 * counted change, instead of saveStep's single step. close() resets the count.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;

/**
 * Frame ratio panel (比例): a row of ratios (original, 9:16, 16:9, 1:1, ...) sets the width-to-height
 * ratio of the edit's frame; original follows the first media.
 */
public class ProportionFragment extends PanelFragment {
    /** The ratio of each choice of the row; 0 follows the first media. */
    private static final float[] RATIOS = {0f, 9f / 16, 16f / 9, 1f, 3f / 4, 4f / 3, 2.35f};

    private LinearLayout mLlRatios;
    private float mOldAsp;
    /** Steps the editor recorded for the ratio changes of this showing. */
    private int mSteps;

    public static ProportionFragment newInstance() {
        return new ProportionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_proportion, v -> onCancel(), v -> onSure());
        mLlRatios = $(R.id.ll_choices);
        initChoices(mLlRatios, getResources().getStringArray(R.array.proportion_names), index -> setAsp(RATIOS[index]));
        showCurrent();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showCurrent();
    }

    private void showCurrent() {
        mSteps = 0;
        mOldAsp = mListener.getParamHandler().getAsp();
        int index = 0;
        for (int i = 0; i < RATIOS.length; i++) {
            // Ratios match within 0.01, so a stored 0.5625 checks 9:16. An unknown ratio checks
            // original.
            if (Math.abs(RATIOS[i] - mOldAsp) < 0.01f) {
                index = i;
                break;
            }
        }
        checkChoice(mLlRatios, index);
    }

    private void setAsp(float asp) {
        // Picking the ratio already in place counts no step.
        if (asp != mListener.getParamHandler().getAsp()) {
            mSteps++;
        }
        // Status 1 for original (ratio 0) and 2 for a fixed ratio, passed to the handler as is.
        mListener.getParamHandler().setProportionStatus(asp == 0 ? 1 : 2);
        mListener.setAsp(asp);
    }

    @Override
    protected void restore() {
        setAsp(mOldAsp);
    }

    @Override
    protected void onCancel() {
        if (mSteps > 0) {
            restore();
            for (int i = 0; i < mSteps; i++) {
                mListener.getParamHandler().onDeleteStep();
            }
        }
        close();
    }

    @Override
    protected void close() {
        // Reset before super.close so the next showing counts from zero.
        mSteps = 0;
        super.close();
    }
}
