/*
 * Fills one dubber row from a DubberListState: the avatar through glideheaderUrls, the nickname
 * into the title view and the intro into introText. setDubberListState and invalidateAll set bits
 * in a two-bit mask and request a rebind. executeBindings takes and clears the mask under the lock
 * and rewrites all three views when any bit is set. Nothing on the state object is observed, so
 * edits to it appear only after it is set again or the binding is invalidated.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;

/**
 * One dubber: avatar, nickname and intro; the adapter marks the one in use as selected.
 */
public class NewDubberListRecyclerItemBindingImpl extends NewDubberListRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the four views are located by their binding tags into slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView introText;

    public NewDubberListRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewDubberListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        // introText is held only by this class and is taken from slot 3.
        this.introText = (android.widget.TextView) bindings[3];
        this.introText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass fills the row even while no state is set; the views then
        // receive null values.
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
        // The variable id is BR.bean, but the value must be a DubberListState; any other type
        // fails this cast with a ClassCastException.
        if (BR.bean == variableId) {
            setDubberListState((com.template.cut.base.DubberListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDubberListState(@Nullable com.template.cut.base.DubberListState dubberListState) {
        this.mDubberListState = dubberListState;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a single pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.DubberListState dubberListState = mDubberListState;
        // 0x3 means state changed (0x1) or full refresh (0x2). For example, mask 0x1 after
        // setDubberListState gives 0x1 & 0x3 = 1, so all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, dubberListState != null ? dubberListState.getAvatar() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dubberListState != null ? dubberListState.getNickname() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, dubberListState != null ? dubberListState.getIntro() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dubberListState
        flag 1 (0x2L): null
    flag mapping end*/
}
