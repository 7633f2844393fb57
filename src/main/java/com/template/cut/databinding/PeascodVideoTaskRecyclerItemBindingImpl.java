/*
 * Binds one PeascodOfficeTaskInfo to a list row. The cover image is loaded from getImage through
 * glideUrls, and two text views get getContent and getCreateTime. A task comes in through
 * setVariable or setTask, which sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes the values. A null task clears both texts
 * and passes null to the image loader.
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
 * One motion-video task: its image, text and creation time.
 */
public class PeascodVideoTaskRecyclerItemBindingImpl extends PeascodVideoTaskRecyclerItemBinding {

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
    private final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView timeText;

    public PeascodVideoTaskRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the inflated tree, with the root at index 0 and the
        // bound views at 1 to 3, in the order the private constructor casts them. No includes or
        // id table are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PeascodVideoTaskRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots: nothing here is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverImage.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass draws the row even before a task is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the full-rebind bit, and it already covers
                // any pending 0x1 because executeBindings treats both bits alike through mask 0x3.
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
        // Only the dataBean id is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not taken.
        if (BR.dataBean == variableId) {
            setTask((com.template.cut.base.PeascodOfficeTaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable com.template.cut.base.PeascodOfficeTaskInfo task) {
        // The field is written before the flag is raised, so a rebind that is already scheduled
        // reads the new task.
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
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
        com.template.cut.base.PeascodOfficeTaskInfo task = mTask;
        // Either bit redraws all three views. For example, dirty 0x1 after setTask and 0x2 after
        // invalidateAll both give a non-zero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, task != null ? task.getImage() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, task != null ? task.getContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, task != null ? task.getCreateTime() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
