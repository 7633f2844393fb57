/*
 * Binds one TaskChildBean to a list row: its title, study duration and button text go to three
 * TextViews, and its real progress goes to a ProgressBar. Setting the bean through setVariable or
 * setTaskChild sets dirty bit 0x1 and requests a rebind. The framework then calls executeBindings,
 * which copies the bean's values into the views when bit 0x1 or the invalidate-all bit 0x2 is set.
 * No field of the bean is observed, so a change made inside the same bean object shows only after
 * the bean is set again or the binding is invalidated.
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
 * One lesson or publishing task: title, estimated time, progress and the action word.
 */
public class TaskRecyclerItemBindingImpl extends TaskRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so none of the five slots is located by view id and no layout is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView buttonText;

    public TaskRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the size of the array that mapBindings returns: slot 0 is the root layout
        // and slots 1 to 4 are the row's child views, cast in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared. Only views that are not looked up through
        // sViewsWithIds get this treatment, and in this row that means all of them.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.buttonText = (android.widget.TextView) bindings[4];
        this.buttonText.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first executeBindings fills the views
        // even if no bean is ever set, showing null texts and progress 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so earlier bits are replaced. That is
                // enough because 0x2 alone passes the 0x3 test that rebinds everything.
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
        // The layout's only variable is dataBean. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.dataBean == variableId) {
            setTaskChild((com.template.cut.base.TaskChildBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskChild(@Nullable com.template.cut.base.TaskChildBean taskChild) {
        this.mTaskChild = taskChild;
        synchronized(this) {
            // The flags are updated under the same lock that executeBindings uses to read and
            // clear them. A bit set while a bind is running therefore survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered for observation and there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step makes hasPendingBindings return
            // false as soon as this pass starts.
            mDirtyFlags = 0;
        }
        com.template.cut.base.TaskChildBean taskChild = mTaskChild;
        // The mask 0x3 covers the bean bit 0x1 and the invalidate-all bit 0x2. For example, after
        // setTaskChild dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all four views update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskChild != null ? taskChild.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, taskChild != null ? taskChild.getStudyDuration() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, taskChild != null ? taskChild.getBtnTxt() : null);
            // A null bean clears all three texts and resets the progress to 0.
            this.progressBar.setProgress(taskChild != null ? taskChild.getRealProgress() : 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskChild
        flag 1 (0x2L): null
    flag mapping end*/
}
