/*
 * Fills a vertical task row from a CloudCutTaskBean: the cover image through Glide, the title, and
 * an applicant count written as applicants slash required after a fixed prefix. The dirty bits are
 * 0x1 when setTask runs and 0x2 from invalidateAll, and executeBindings redraws on either.
 * rateText and moneyText are mapped and untagged here, but executeBindings never writes them.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one row of the vertical cloud-cut task list: cover, title and applicants from the bound
 * CloudCutTaskBean; the adapter writes the rate and money texts itself.
 */
public class ItemCloudCutTaskVerticalRecyclerItemBindingImpl extends ItemCloudCutTaskVerticalRecyclerItemBinding {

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

    public ItemCloudCutTaskVerticalRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped views, indices 0 to 5. Index 0 is the root LinearLayout, kept private.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCloudCutTaskVerticalRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 5 go to the superclass in the order of its constructor parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.rateText.setTag(null);
        this.moneyText.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        // Starts with a full pass, which clears the cover, title and count until a task is set.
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
        // Only BR.item is accepted; the object must be a CloudCutTaskBean or the cast throws.
        if (BR.item == variableId) {
            setTask((com.template.cut.base.CloudCutTaskBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(@Nullable com.template.cut.base.CloudCutTaskBean Task) {
        // Stored before the dirty bit is set, so the scheduled executeBindings reads it.
        this.mTask = Task;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // A local snapshot, so all three views are filled from one task.
        com.template.cut.base.CloudCutTaskBean task = this.mTask;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String title = null;
            java.lang.String number = null;
            if (task != null) {
                cover = task.getCover();
                title = task.getTitle();
                // With getApplicantNumber() 3 and getRequiredNumber() 10, string concatenation
                // gives 3/10. The result is never null once a task exists.
                number = task.getApplicantNumber() + "/" + task.getRequiredNumber();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // number is null only when no task is bound, so the prefix appears exactly when there
            // is a task, for example the prefix followed by 3/10. With no task, the text is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, number != null ? "已报名 " + number : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
