/*
 * Fills one ranking row from a single DistrDataStates variable. Setting the variable marks a dirty
 * bit and schedules a rebind, and the framework later calls executeBindings. That method reads the
 * five values from the state once and writes them to the avatar image and the four text views. The
 * dirty flags are the only shared state and are read and written under the instance lock, so a
 * setter running during a bind does not lose its update. A null state clears every view.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one ranking row from the bound DistrDataStates: avatar, name, content, information and data.
 */
public class ItemDistrViewdataBindingImpl extends ItemDistrViewdataBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDistrViewdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 and the five tagged views at 1 to 5. sIncludes and
        // sViewsWithIds are null because every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDistrViewdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view is captured in its field, its binding tag is cleared, because the tag is
        // only needed to locate the view.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.coverView.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass writes
        // every view even before a state is set.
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
        // The variable is registered as states, so callers must pass BR.states. Any other id
        // returns false and leaves the binding unchanged.
        if (BR.states == variableId) {
            setStates((com.template.cut.ui.fragment.DistrDataStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStates(@Nullable com.template.cut.ui.fragment.DistrDataStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x1 records a new states object. The views change only when the scheduled pass
            // runs or when executePendingBindings is called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched. A changed value reaches
        // the views only through a new setStates call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setStates that arrives
            // during this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.DistrDataStates states = this.mStates;
        // 0x3 covers both the states bit and the full-rebind bit, and either one rewrites all five
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String avatar = null;
            java.lang.String nickName = null;
            java.lang.String content = null;
            java.lang.String infomation = null;
            java.lang.String data = null;
            if (states != null) {
                avatar = states.getAvatar();
                nickName = states.getNickName();
                content = states.getContent();
                infomation = states.getInfomation();
                data = states.getData();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.coverView, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, infomation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, data);
        }
    }
    /* flag mapping
        flag 0 (0x1L): states
        flag 1 (0x2L): null
    flag mapping end*/
}
