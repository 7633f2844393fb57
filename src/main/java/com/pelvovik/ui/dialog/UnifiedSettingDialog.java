/*
 * Specialises SelectDialog with five fixed text rows and turns the tapped row's index into a
 * 1-based type for its own listener. Cancelling the sheet reaches onCancel.
 */
package com.pelvovik.ui.dialog;

import android.content.Context;

import com.pelvovik.R;
import com.pelvovik.ui.SelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "apply to all texts" sheet: the user picks what of the current text is copied to the
 * others (style, position, rotation reset, animation, size), or cancels.
 */
public class UnifiedSettingDialog extends SelectDialog {

    /** Hears the picked item (1 style, 2 position, 3 rotation, 4 animation, 5 size) or cancel. */
    public interface OnClickListener {
        void onCancel();

        void onSure(int type);
    }

    /**
     * The order sets the types: index 0 is reported as 1, so entries must stay in the order the
     * listener expects.
     */
    private static final int[] ITEMS = {
            R.string.unified_style, R.string.unified_position, R.string.unified_rotation,
            R.string.unified_anim, R.string.unified_size
    };

    private UnifiedSettingDialog(Context context, OnClickListener listener) {
        // which + 1: tapping the third row (index 2) reports 3. As in SelectDialog, the sheet
        // stays open after a pick.
        super(context, getOptions(context), which -> {
            if (listener != null) {
                listener.onSure(which + 1);
            }
        });
        // The parent's cancel row calls cancel(), so both that row and the back key end up here.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private static List<SelectOption> getOptions(Context context) {
        List<SelectOption> options = new ArrayList<>();
        for (int item : ITEMS) {
            options.add(new SelectOption(context.getString(item), null));
        }
        return options;
    }

    /** Builds an UnifiedSettingDialog. */
    public static class Builder {
        private final Context mContext;
        private OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public UnifiedSettingDialog create() {
            return new UnifiedSettingDialog(mContext, mListener);
        }
    }
}
