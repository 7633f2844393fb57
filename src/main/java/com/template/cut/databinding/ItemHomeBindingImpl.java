/*
 * Fills one task row from a HomeTaskState. setItem marks a dirty bit and schedules
 * executeBindings. That method loads the cover, writes the title and description, and builds one
 * line from the commission rate and the bonus amount. All views are found by binding tag, and a
 * null item clears them.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one home task row from the bound HomeTaskState; the copy buttons are child clicks of the adapter.
 */
public class ItemHomeBindingImpl extends ItemHomeBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, cover 1, title 2, description 3 and money 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.moneyText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass fills
        // the row.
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
            setItem((com.template.cut.base.HomeTaskState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.template.cut.base.HomeTaskState Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the new task. The views change only when the scheduled pass runs.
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
            // The flags are copied and cleared under the lock, so a setItem call made during this
            // pass triggers another pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.HomeTaskState item = this.mItem;
        // 0x3 means the item bit or the full-rebind bit, and either one rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String title = null;
            java.lang.String description = null;
            java.lang.String money = null;
            if (item != null) {
                cover = item.getCover();
                title = item.getTitle();
                description = item.getDescription();
                // The bonus amount is divided by 100.0 and formatted with exactly two decimals
                // after fixed labels. For example, a rate of 8 and a bonus of 1250 give a line
                // holding 8% and ¥12.50. A new DecimalFormat is created on every pass, and the
                // line is built only when an item is bound.
                money = "佣金" + item.getCommissionRate() + "%  红包¥" + new java.text.DecimalFormat("0.00").format(item.getBonusAmount() / 100.0);
            }
            // The cover goes through glideUrls, whereas the avatar rows in this package use
            // glideheaderUrls.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, money);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
