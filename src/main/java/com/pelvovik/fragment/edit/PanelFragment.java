/*
 * Gives the menu panels a shared undo flow built on one flag, mIsChange, for each showing.
 * saveStep records the step once, and onCancel calls the subclass's restore() and drops that step
 * only when one was taken. close() clears the flag and tells the host the panel is done. Showing
 * the panel again runs onShown(), which by default calls showTarget().
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.pelvovik.listener.VideoHandlerListener;

import java.util.function.IntConsumer;

/**
 * Base of the editor's menu panels that change the edit as the user works them: the first change
 * takes an undo step ({@link #saveStep(int, int)}); cancel puts back what was there
 * ({@link #restore()}) and drops the step; sure, and the back key, keep the change. Closing hands
 * the panel area back to the host.
 */
public abstract class PanelFragment extends BaseFragment {
    protected VideoHandlerListener mListener;
    protected boolean mIsChange = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener, or this cast throws.
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShown();
        }
    }

    /** The panel shows again. */
    protected void onShown() {
        showTarget();
    }

    /** Shows what the panel's target has and keeps it, to put back on cancel. */
    protected void showTarget() {
    }

    /** Takes the undo step of the panel's first change, named by nameId, in the edit mode given. */
    protected void saveStep(int nameId, int mode) {
        // Only the first change of a showing records a step, so a drag of many moves undoes in one
        // go.
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(nameId), mode);
        }
    }

    /**
     * Hears the bar: the start of a drag runs onStart, the user's moves pass the progress to onMove
     * (none: null) and the end of a drag to onStop.
     */
    protected static void listenBar(SeekBar bar, Runnable onStart, IntConsumer onMove, IntConsumer onStop) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from code pass fromUser false and are skipped, so showing a
                // target never counts as a change.
                if (fromUser && onMove != null) {
                    onMove.accept(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // onStart and onStop are run without a null check, so both must be given.
                onStart.run();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStop.accept(seekBar.getProgress());
            }
        });
    }

    /** Puts back what the panel changed since its undo step. */
    protected abstract void restore();

    protected void onCancel() {
        // With no change there is no step to drop, so restore is skipped too.
        if (mIsChange) {
            restore();
            mListener.getParamHandler().onDeleteStep();
        }
        close();
    }

    protected void onSure() {
        close();
    }

    protected void close() {
        // Cleared so the next showing takes its own undo step.
        mIsChange = false;
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        return -1;
    }
}
