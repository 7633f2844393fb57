/*
 * Reports the position of the checked button among the group's children instead of its view id, by
 * searching the children on every check change.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup that tells the index of the checked button among its children rather than
 * its id.
 */
public class ExtRadioGroup extends RadioGroup {

    /** Hears the index of the checked button. */
    public interface OnCheckedIndexListener {
        void onChecked(int index);
    }

    public ExtRadioGroup(Context context) {
        this(context, null);
    }

    public ExtRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnCheckedIndexListener listener) {
        // Replaces any OnCheckedChangeListener set before. Clearing the check (NO_ID) reports
        // nothing, and so does an id not found among the direct children. The index counts every
        // child, not only radio buttons.
        setOnCheckedChangeListener((group, checkedId) -> {
            if (listener == null || checkedId == NO_ID) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getId() == checkedId) {
                    listener.onChecked(i);
                    return;
                }
            }
        });
    }
}
