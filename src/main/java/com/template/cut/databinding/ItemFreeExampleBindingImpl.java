/*
 * Shows the description of one FreeExampleBean in a single TextView that is also the layout's
 * root. setExample marks a dirty bit and schedules executeBindings. That method writes the
 * description, or null when no example is bound. No selection state is set in this class.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one example prompt: the description of the bound FreeExampleBean; the adapter marks the
 * selected one.
 */
public class ItemFreeExampleBindingImpl extends ItemFreeExampleBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFreeExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root TextView, which is passed to the base class as contentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFreeExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The binding tag is cleared once the view is captured, because it was only needed to
        // locate the view.
        this.contentView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass sets
        // the text.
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
        // The variable is registered as item; any other id returns false.
        if (BR.item == variableId) {
            setExample((com.template.cut.base.FreeExampleBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExample(@Nullable com.template.cut.base.FreeExampleBean Example) {
        this.mExample = Example;
        synchronized(this) {
            // Bit 0x1 records the new example. The text changes only when the scheduled pass runs
            // or pending bindings are executed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so a changed description reaches the view only through a new
        // setExample call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an example set during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.FreeExampleBean example = this.mExample;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String description = null;
            if (example != null) {
                description = example.getDescription();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, description);
        }
    }
    /* flag mapping
        flag 0 (0x1L): example
        flag 1 (0x2L): null
    flag mapping end*/
}
