/*
 * Shows one category tab from a ClassState. The title becomes the root TextView's text, and isUse
 * drives its selected state. setClassState marks the variable dirty and schedules a pass.
 * executeBindings then writes both values, or a null title and an unselected state when no
 * ClassState is bound.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one dubber category tab from the bound ClassState: its title, selected while in use.
 */
public class ItemDubberBindingImpl extends ItemDubberBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDubberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, because the root TextView is itself the bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDubberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass sets
        // both the text and the selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable is registered as item, not classState, so callers pass BR.item. Any other
        // id returns false.
        if (BR.item == variableId) {
            setClassState((com.template.cut.base.ClassState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassState(@Nullable com.template.cut.base.ClassState ClassState) {
        this.mClassState = ClassState;
        synchronized(this) {
            // Marks bit 0x1 and notifies BR.item listeners. The view itself changes only when the
            // scheduled pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call made meanwhile
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.ClassState classState = this.mClassState;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String title = null;
            boolean use = false;
            if (classState != null) {
                title = classState.getTitle();
                use = classState.isUse();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
            // Runs on every pass, so a view reused for another ClassState always takes its
            // selection from that state.
            this.mboundView0.setSelected(use);
        }
    }
    /* flag mapping
        flag 0 (0x1L): classState
        flag 1 (0x2L): null
    flag mapping end*/
}
