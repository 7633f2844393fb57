/*
 * Shows one list row: the title and creation time of a DetailedStates are copied into two text
 * views. setDetails stores the object, sets dirty bit 0x1 and asks for a rebind. invalidateAll
 * sets the full-rebind bit 0x2 instead. executeBindings later takes the dirty bits and clears them
 * in one step, then writes both texts whenever either bit is set. Bits are read and written only
 * inside synchronized(this), so a change made while binding is running is kept for the next pass.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one money-details row from the bound DetailedStates: title and time; the adapter writes the
 * amount itself.
 */
public class ItemMoneyDetailsBindingImpl extends ItemMoneyDetailsBinding {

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

    public ItemMoneyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: index 0 is the root LinearLayout and 1 to 4 are the
        // child views. The private constructor's casts must follow this same index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMoneyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are registered; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared, which leaves the view's tag free after
        // mapping.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.amountView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a row shows blank texts even before any DetailedStates is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs, the flags with the full-rebind bit; the 0x3 mask in
            // executeBindings includes 0x2, so both texts are rewritten on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, so the caller can tell this layout
        // has no such variable.
        if (BR.item == variableId) {
            setDetails((com.template.cut.base.DetailedStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.template.cut.base.DetailedStates Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Bit 0x1 stands for the details variable; ORing keeps a pending full-rebind bit.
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
            // The bits are copied and cleared together under the lock; a setter running during the
            // bind sets fresh bits and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.DetailedStates details = this.mDetails;
        // Either bit starts the block: setDetails alone gives 0x1 & 0x3 = 0x1, and invalidateAll
        // gives 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String title = null;
            java.lang.String createTime = null;
            // With null details both texts are set to null, which clears whatever a recycled row
            // showed before.
            if (details != null) {
                title = details.getTitle();
                createTime = details.getCreateTime();
            }
            // The title goes into amountView and the creation time into countView; titleView and
            // iconView are never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, createTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
