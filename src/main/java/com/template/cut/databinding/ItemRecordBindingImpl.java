/*
 * Shows one withdrawal record from a WxSubmitRecordState. The title is shown alone, the creation
 * time is joined with the progress state, and the formatted amount gets a leading plus sign.
 * setRecordState stores the state, sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * the full-rebind bit 0x2. executeBindings takes and clears the bits under the lock and rewrites
 * the three texts when either bit is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one withdrawal record from the bound WxSubmitRecordState: title, time, amount and review state.
 */
public class ItemRecordBindingImpl extends ItemRecordBinding {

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

    public ItemRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, icon, titleText, timeText and statusText, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The first bind, with no state yet, sets all three texts to null.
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
        // Only BR.item is handled; other ids return false.
        if (BR.item == variableId) {
            setRecordState((com.template.cut.base.WxSubmitRecordState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecordState(@Nullable com.template.cut.base.WxSubmitRecordState RecordState) {
        this.mRecordState = RecordState;
        synchronized(this) {
            // Bit 0x1 marks the record state; ORing keeps any pending bits.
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
            // Read and clear happen together under the lock; bits set during the bind start
            // another pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.WxSubmitRecordState recordState = this.mRecordState;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String title = null;
            java.lang.String createTime = null;
            java.lang.String amount = null;
            java.lang.String progress = null;
            // With a null state all four values stay null, which clears the texts of a recycled
            // row.
            if (recordState != null) {
                title = recordState.getTitle();
                createTime = recordState.getCreateTime();
                amount = recordState.getFormatAmount();
                progress = recordState.getProgressState();
            }
            // The icon view is not written here; only the three texts depend on the state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // The time and the progress are joined with two spaces: time T and progress P give "T
            // P". A null time sets the view to null no matter what the progress is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createTime != null ? createTime + "  " + progress : null);
            // The formatted amount gets a plus prefix, so "12.50" becomes "+12.50". A null amount
            // clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, amount != null ? "+" + amount : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): recordState
        flag 1 (0x2L): null
    flag mapping end*/
}
