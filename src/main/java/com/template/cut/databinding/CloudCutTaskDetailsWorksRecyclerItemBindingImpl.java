/*
 * Binds one works bean to a row whose only bound view is a cover image inside a constraint layout.
 * setWorksBean, or setVariable with BR.bean, stores the bean, sets bit 0x1 and asks for a rebind.
 * executeBindings then hands the bean's cover string to glideUrls for the image. invalidateAll
 * sets bit 0x2 so the first pass runs before any bean is set. mDirtyFlags is guarded by this
 * binding's monitor.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CloudCutTaskDetailsWorksRecyclerItemBindingImpl extends CloudCutTaskDetailsWorksRecyclerItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    public CloudCutTaskDetailsWorksRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough because only the container and the cover image are tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CloudCutTaskDetailsWorksRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverImage.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones field initializer with 0x2 and schedules the first bind.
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
        // Any id other than BR.bean returns false, meaning the variable was not accepted.
        if (BR.bean == variableId) {
            setWorksBean((com.template.cut.base.CloudCutTaskDetailsWorksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorksBean(@Nullable com.template.cut.base.CloudCutTaskDetailsWorksBean WorksBean) {
        this.mWorksBean = WorksBean;
        synchronized(this) {
            // The OR keeps a pending full-invalidate bit. For example, 0x2 becomes 0x3, and one
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // The flags are snapshotted and cleared under the lock, so a bean set during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.CloudCutTaskDetailsWorksBean WorksBean = mWorksBean;
        java.lang.String WorksBeanCover = null;

        // Mask 0x3 is hit by a new bean or a full invalidation. A null bean leaves the cover null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (WorksBean != null) {
                    // read WorksBean.cover
                    WorksBeanCover = WorksBean.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // glideUrls receives the cover string as read, which is null when there is no bean.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, WorksBeanCover);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
