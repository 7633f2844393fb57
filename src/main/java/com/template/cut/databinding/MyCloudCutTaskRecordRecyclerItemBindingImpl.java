/*
 * Fills one task-record row from a CloudCutTaskRecordBean: cover image, title, state text and the
 * state's background colour. setTaskRecord and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the mask under the lock and rewrites the views whenever either
 * bit is set. The bean itself is not observed, so edits to it appear only after the record is set
 * again.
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
 * One cloud-cut task record: cover, title, and the review state on its colour.
 */
public class MyCloudCutTaskRecordRecyclerItemBindingImpl extends MyCloudCutTaskRecordRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every bound view is found through its binding tag, which yields the five
        // slots 0 to 4 used below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MyCloudCutTaskRecordRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and its four children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyCloudCutTaskRecordRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 only, so the first pass writes the views before any record is set.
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
        // Only BR.bean is accepted and routed to setTaskRecord. Any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (BR.bean == variableId) {
            setTaskRecord((com.template.cut.base.CloudCutTaskRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskRecord(@Nullable com.template.cut.base.CloudCutTaskRecordBean taskRecord) {
        this.mTaskRecord = taskRecord;
        synchronized(this) {
            // 0x1 marks the record changed; ORing keeps any pending full-refresh bit.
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
        com.template.cut.base.CloudCutTaskRecordBean taskRecord = mTaskRecord;
        // Either bit (0x1 record, 0x2 full refresh) runs the whole block; there is no per-field
        // tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.avatarImage, taskRecord != null ? taskRecord.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskRecord != null ? taskRecord.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, taskRecord != null ? taskRecord.getStateStr() : null);
            // The colour call is skipped for a null record rather than given a default, so
            // statusText then keeps whatever background it had.
            if (taskRecord != null) {
                this.statusText.setBackgroundColor(taskRecord.getStateBg());
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
