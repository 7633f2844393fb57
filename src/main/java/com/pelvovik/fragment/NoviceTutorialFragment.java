/*
 * Shows the tutorial steps from the novice_steps string array one at a time, keeping the current
 * index in mStep. The next button advances until the last step and then closes; the close button
 * closes at any step. Closing only calls the OnClickClose listener; the fragment does not remove
 * itself.
 */
package com.pelvovik.fragment;

import android.view.View;
import android.widget.TextView;

import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;

/**
 * The editor's short tutorial (新手教程): its steps one after the other, with a button to the next
 * step and one that closes it; the last step's button closes it too.
 */
public class NoviceTutorialFragment extends BaseFragment {
    private OnClickClose mOnClickClose;
    private String[] mSteps;
    private int mStep;
    private TextView mTvStep;
    private TextView mTvIndex;
    private TextView mTvNext;

    public static NoviceTutorialFragment newInstance() {
        return new NoviceTutorialFragment();
    }

    public void setOnClickClose(OnClickClose onClickClose) {
        mOnClickClose = onClickClose;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novice_tutorial;
    }

    @Override
    public void initView(View rootView) {
        // The steps are read once per initView; showStep indexes this array.
        mSteps = getResources().getStringArray(R.array.novice_steps);
        mTvStep = $(R.id.tv_novice_step);
        mTvIndex = $(R.id.tv_novice_index);
        mTvNext = $(R.id.tv_novice_next);
        mTvNext.setOnClickListener(v -> {
            // With three steps, taps at index 0 and 1 advance; at index 2, the last, the tap
            // closes.
            if (mStep < mSteps.length - 1) {
                showStep(mStep + 1);
            } else {
                close();
            }
        });
        $(R.id.tv_novice_close).setOnClickListener(v -> close());
        showStep(0);
    }

    private void showStep(int step) {
        mStep = step;
        mTvStep.setText(mSteps[step]);
        // The counter is one-based: step 0 of three shows "1/3".
        mTvIndex.setText((step + 1) + "/" + mSteps.length);
        // Only the last step's button reads novice_done; every other step's reads novice_next.
        mTvNext.setText(step < mSteps.length - 1 ? R.string.novice_next : R.string.novice_done);
    }

    private void close() {
        // Without a listener closing does nothing.
        if (mOnClickClose != null) {
            mOnClickClose.onClose();
        }
    }

    /** Hears the tutorial being closed. */
    public interface OnClickClose {
        void onClose();
    }
}
