/*
 * Binds a GoodsDataState to the package item. setGoodsData stores the value, marks it dirty and
 * asks for a rebind, and executeBindings later copies the formatted price, desc and description
 * into three TextViews. mapBindings looks up the views once in the first constructor and hands
 * them to the second. A bit field, mDirtyFlags, guarded by synchronizing on this, records what
 * changed between the setter or invalidateAll and the next executeBindings, which reads and clears
 * it in one step.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;

public class ItemVipPackageFlatBindingImpl extends ItemVipPackageFlatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slot 4 is found by resource id. Slots 0 to 3 are the views whose tags the
        // constructor clears with setTag(null), which is why averageMoneyLayout gets no such call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_average_money, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemVipPackageFlatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, so every index read in the other constructor, 0
        // to 4, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVipPackageFlatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.descText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 0x2 alone falls inside
                // the 0x3 mask that executeBindings tests, so all three TextViews are rewritten on
                // the next pass.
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
        if (BR.data == variableId) {
            setGoodsData((com.template.cut.base.GoodsDataState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsData(@Nullable com.template.cut.base.GoodsDataState GoodsData) {
        this.mGoodsData = GoodsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id announced is BR.data, the same id setVariable maps to this setter, so
        // both routes report one id.
        notifyPropertyChanged(BR.data);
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
            // Copying and clearing the flags under the same lock means a setter that runs during
            // this pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormatActualPrice = null;
        java.lang.String javaLangStringRMB = null;
        java.lang.String dataDesc = null;
        java.lang.String dataDescription = null;
        com.template.cut.base.GoodsDataState data = mGoodsData;

        // The 0x3 mask covers both the data bit and the invalidate bit, so either event rereads
        // all three strings. Example: after setGoodsData the flags are 0x1, 0x1 & 0x3 is nonzero,
        // and price, desc and description are read again from the current object.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.formatActualPrice
                    dataFormatActualPrice = data.getFormatActualPrice();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.description
                    dataDescription = data.getDescription();
                }


                // prefix the price with the yuan sign
                javaLangStringRMB = "\u00a5" + dataFormatActualPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringRMB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dataDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
