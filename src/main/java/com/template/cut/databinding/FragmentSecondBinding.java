/*
 * Holds a ConstraintLayout as the root of a ViewBinding; getRoot returns the public rootLayout
 * field, which this class never assigns.
 */
package com.template.cut.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSecondBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
