/*
 * Binds a CloudCutTaskBean to one card's views. setTask (or setVariable with BR.item) stores the
 * bean and sets bit 0x1, invalidateAll sets bit 0x2, and each then asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock. When either bit was
 * set, it loads the cover through glideUrls into the shapeable image and puts the title into the
 * plain text view. Views 3 and 4 go to the superclass as titleText and subtitleText, and this
 * class never binds them.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one task card of the horizontal cloud-cut list: cover and title from the bound
 * CloudCutTaskBean; the adapter writes the commission texts itself.
 */
public class ItemCloudCutTaskHorizontalRecyclerItemBindingImpl extends ItemCloudCutTaskHorizontalRecyclerItemBinding {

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
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCloudCutTaskHorizontalRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 5 views into an array by their binding slot; slots 0 to
        // 2 stay here, while 3 and 4 are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCloudCutTaskHorizontalRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find each view while mapping is cleared once that view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so until setTask runs the views are bound from a null task.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
            // passes the 0x3 mask in executeBindings.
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
        // The cast throws ClassCastException if a value of another type comes with this id.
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
        this.mTask = Task;
        synchronized(this) {
            // The lock keeps this update from racing executeBindings, which reads and zeroes the
            // same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed fields, so no field change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one step means a change made during binding sets them
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.CloudCutTaskBean task = this.mTask;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String title = null;
            // With a null task both adapters receive null, so the cover and title are cleared
            // rather than left from an earlier item.
            if (task != null) {
                cover = task.getCover();
                title = task.getTitle();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.mboundView1, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
