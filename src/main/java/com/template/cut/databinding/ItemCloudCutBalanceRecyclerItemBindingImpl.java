/*
 * Fills a balance-history row from a CloudCutBalanceDetailsBean: the title into a private text
 * view, the creation time into dateText and the formatted amount, with a leading plus, into
 * amountText. setBalanceDetails records the bean and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes either bit as a reason to rewrite all three texts. The root layout
 * and the title view are held only in this class as mboundView fields rather than in the
 * superclass.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one balance row from the bound CloudCutBalanceDetailsBean: title, time and amount.
 */
public class ItemCloudCutBalanceRecyclerItemBindingImpl extends ItemCloudCutBalanceRecyclerItemBinding {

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
    /**
     * Receives the title text. Only this class can reach it, so outside code changes it through
     * the bound bean.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCloudCutBalanceRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views, indices 0 to 3, found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCloudCutBalanceRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 and then index 2 are passed to the superclass, so the superclass parameter
        // order, not the index order, decides which view becomes each superclass field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Forces the first full pass, which clears all three texts until a bean is set.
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
        // Only BR.balanceDetails is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (BR.balanceDetails == variableId) {
            setBalanceDetails((com.template.cut.base.CloudCutBalanceDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBalanceDetails(@Nullable com.template.cut.base.CloudCutBalanceDetailsBean BalanceDetails) {
        // Stored before the dirty bit is set, so the scheduled executeBindings reads this bean.
        this.balanceDetails = BalanceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceDetails);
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
        // A local snapshot, so title, time and amount all come from one bean.
        com.template.cut.base.CloudCutBalanceDetailsBean balanceDetails = this.balanceDetails;
        // Either the bean bit 0x1 or the full-rebind bit 0x2 makes this block run.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String title = null;
            java.lang.String createTime = null;
            java.lang.String amount = null;
            if (balanceDetails != null) {
                title = balanceDetails.getTitle();
                createTime = balanceDetails.getCreateTime();
                amount = balanceDetails.getFormatAmount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, createTime);
            // The plus is added only when an amount exists. getFormatAmount returning 12.50 shows
            // +12.50, while a null amount or a null bean clears the view instead of showing a lone
            // plus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount != null ? "+" + amount : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): balanceDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
