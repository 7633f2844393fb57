/*
 * Binds one list row from an AI task: the task's imitation text goes into firstText and its
 * creation time into timeText. This happens when the task is replaced or everything is
 * invalidated. No field is observed, so later changes inside the task show only after setTaskInfo
 * is called again.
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
 * One AI-written copy: the numbered title (set by the adapter), the text, which scrolls, and\nits time.
 */
public class SyjAiTxtRecyclerItemBindingImpl extends SyjAiTxtRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeText;

    public SyjAiTxtRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All four slots (the root, the two text views in slots 1 and 2, and the time view in slot
        // 3) are found by binding tags, since there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SyjAiTxtRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for full invalidation and passes the 0x3 mask in executeBindings, so
                // the first pass fills the row.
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
        // The layout variable id is dataBean. The value must be an SYJAiTaskInfo or the cast
        // throws.
        if (BR.dataBean == variableId) {
            setTaskInfo((com.template.cut.base.SYJAiTaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskInfo(@Nullable com.template.cut.base.SYJAiTaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock so that a setTaskInfo during the pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        com.template.cut.base.SYJAiTaskInfo taskInfo = mTaskInfo;
        // Example: dirtyFlags 0x1 (new task) and 0x2 (invalidation) each give a non-zero result
        // with 0x3. With a null task, both text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, taskInfo != null ? taskInfo.getImitationTxt() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, taskInfo != null ? taskInfo.getCreateTime() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
