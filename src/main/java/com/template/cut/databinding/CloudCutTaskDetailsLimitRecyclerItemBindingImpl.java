/*
 * Binds one people bean to a row made of a linear container and two text views. A caller hands
 * over the bean through setPeopleBean, or through setVariable with BR.bean. The setter sets bit
 * 0x1 of mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags and
 * writes the bean's two formatted strings into the text views. invalidateAll sets bit 0x2, so the
 * first pass writes the views even before any bean arrives. mDirtyFlags is read and written only
 * while holding this binding's monitor.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CloudCutTaskDetailsLimitRecyclerItemBindingImpl extends CloudCutTaskDetailsLimitRecyclerItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CloudCutTaskDetailsLimitRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 3 views. Since sIncludes and
        // sViewsWithIds are null, only the tagged views are collected, in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CloudCutTaskDetailsLimitRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so no view keeps a
        // stale tag.
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags
        // becomes 0x2 before the first pass.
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
        // Any id other than BR.bean returns false, which tells the caller the value was not taken.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setPeopleBean((com.template.cut.base.CloudCutTaskDetailsPeopleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeopleBean(@Nullable com.template.cut.base.CloudCutTaskDetailsPeopleBean PeopleBean) {
        this.mPeopleBean = PeopleBean;
        synchronized(this) {
            // The OR keeps other pending bits. For example, a pending 0x2 from construction
            // becomes 0x3, and both bits are cleared in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // The snapshot and the reset happen together under the lock. A setter that runs during
            // this pass therefore sets a fresh bit and triggers another pass, and its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.CloudCutTaskDetailsPeopleBean PeopleBean = mPeopleBean;
        java.lang.String PeopleBeanFormatCount = null;
        java.lang.String PeopleBeanFormatLevel = null;

        // Mask 0x3 covers both a new bean and a full invalidation. With a null bean, both strings
        // stay null and are still passed to the text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (PeopleBean != null) {
                    // read PeopleBean.formatLevel
                    PeopleBeanFormatLevel = PeopleBean.getFormatLevel();
                    // read PeopleBean.formatCount
                    PeopleBeanFormatCount = PeopleBean.getFormatCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, PeopleBeanFormatCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, PeopleBeanFormatLevel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
