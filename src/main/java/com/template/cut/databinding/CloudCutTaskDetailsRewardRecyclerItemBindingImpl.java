/*
 * Binds one commission bean to a reward row with a container and two text views.
 * setCommissionBean, or setVariable with BR.bean, stores the bean, sets bit 0x1 of mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears the flags and writes the bean's formatted
 * level and commission into levelView and commissionView. invalidateAll sets bit 0x2 so the first
 * pass runs even with no bean. mDirtyFlags is read and written only under this binding's monitor.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CloudCutTaskDetailsRewardRecyclerItemBindingImpl extends CloudCutTaskDetailsRewardRecyclerItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CloudCutTaskDetailsRewardRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: container at 0, level text at 1, commission text at 2. No included
        // layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CloudCutTaskDetailsRewardRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.commissionContainer.setTag(null);
        this.levelView.setTag(null);
        this.commissionView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x2, because the field initializer
        // has already run by this point.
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
        // The variable id is BR.bean even though the field is a commission bean; any other
        // id returns false so the caller knows it was not taken.
        if (BR.bean == variableId) {
            setCommissionBean((com.template.cut.base.CloudCutTaskDetailsCommissionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommissionBean(@Nullable com.template.cut.base.CloudCutTaskDetailsCommissionBean CommissionBean) {
        this.mCommissionBean = CommissionBean;
        synchronized(this) {
            // The OR keeps a pending 0x2 from construction, giving 0x3. Both bits are then cleared
            // together in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // BR.bean is notified because that is the id this setter answers to in setVariable.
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
            // Taking and clearing the flags under one lock means a setter that runs concurrently
            // leaves its bit set for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.CloudCutTaskDetailsCommissionBean commissionBean = mCommissionBean;
        java.lang.String commissionBeanFormatCommission = null;
        java.lang.String commissionBeanFormatLevel = null;

        // Mask 0x3 covers either bit. With a null bean, both strings stay null and the text views
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (commissionBean != null) {
                    // read commissionBean.formatLevel
                    commissionBeanFormatLevel = commissionBean.getFormatLevel();
                    // read commissionBean.formatCommission
                    commissionBeanFormatCommission = commissionBean.getFormatCommission();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, commissionBeanFormatLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commissionView, commissionBeanFormatCommission);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commissionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
