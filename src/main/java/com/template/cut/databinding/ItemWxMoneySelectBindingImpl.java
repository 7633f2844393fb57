/*
 * Shows one withdrawal amount option: the amount with a unit character, its description, and a
 * selected state on the row while the option is checked. setWxMoneySelect stores the state, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets the full-rebind bit 0x2. executeBindings
 * copies and clears the bits under the lock, then rewrites both texts and the selection when
 * either bit is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.R;

/**
 * One withdrawal amount: the amount in yuan, its description, selected while checked.
 */
public class ItemWxMoneySelectBindingImpl extends ItemWxMoneySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two texts are found by id at slots 1 and 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.item_wx_selecy_money1, 1);
        sViewsWithIds.put(R.id.item_wx_selecy_money2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemWxMoneySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWxMoneySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial bind, with no state, clears both texts and leaves the row unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, included in the 0x3 mask.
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
        // The variable id is BR.wxMonexySelectBean as spelled; any other id returns false.
        if (BR.wxMonexySelectBean == variableId) {
            setWxMoneySelect((com.template.cut.base.WxMoneySelectState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWxMoneySelect(@Nullable com.template.cut.base.WxMoneySelectState wxMoneySelect) {
        this.mWxMoneySelect = wxMoneySelect;
        synchronized(this) {
            // Bit 0x1 marks the selection state; ORing keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wxMonexySelectBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen under one lock, so a change made during the bind gets another
            // pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.WxMoneySelectState wxMoneySelect = mWxMoneySelect;
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount is followed by a unit character, so an amount of 10 shows as 10 with that
            // suffix. A null state clears both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, wxMoneySelect != null ? wxMoneySelect.getAmountMoney() + "\u5143" : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, wxMoneySelect != null ? wxMoneySelect.getDescription() : null);
            // The row is selected only when a state exists and getCheck() is true, so a recycled
            // row is deselected when its new option is unchecked or missing.
            this.rootLayout.setSelected(wxMoneySelect != null && wxMoneySelect.getCheck());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wxMoneySelect
        flag 1 (0x2L): null
    flag mapping end*/
}
