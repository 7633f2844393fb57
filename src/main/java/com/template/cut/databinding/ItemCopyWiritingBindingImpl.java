/*
 * Writes the text of a ChangeTextInner2State into the single TextView, which is also the layout
 * root. setTextState stores the state and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, on either bit, copies getText(), or null
 * when no state is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one extracted sentence: the text of the bound ChangeTextInner2State.
 */
public class ItemCopyWiritingBindingImpl extends ItemCopyWiritingBinding {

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

    public ItemCopyWiritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped view, at index 0, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCopyWiritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The root's binding tag is cleared first; setRootTag then records this binding on the
        // same view.
        this.textView.setTag(null);
        setRootTag(root);
        // The first full pass leaves the text null until a state is set.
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
        if (BR.item == variableId) {
            // BR.item accepts only ChangeTextInner2State objects; any other object fails the cast.
            setTextState((com.template.cut.base.ChangeTextInner2State) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextState(@Nullable com.template.cut.base.ChangeTextInner2State TextState) {
        // Written before the dirty bit is set, so the scheduled executeBindings reads this state.
        this.mTextState = TextState;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass, so a concurrent setTextState takes effect on the next pass.
        com.template.cut.base.ChangeTextInner2State textState = this.mTextState;
        // Either the state bit 0x1 or the full-rebind bit 0x2 rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String text = null;
            if (textState != null) {
                // A null state leaves text null, which clears the view.
                text = textState.getText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): textState
        flag 1 (0x2L): null
    flag mapping end*/
}
