/*
 * Binds a PosterBean to the image in a picture item. setPoster stores it, sets the data bit and
 * requests a rebind, and executeBindings then passes the current poster to glideMaterialUrls on
 * the image view. No view is listed by id, so both the root and the image come from mapBindings as
 * slots 0 and 1. Dirty bits are read and cleared under a lock on this, so a change made during a
 * pass schedules another.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MaterialDetailPicRecyclerItemBindingImpl extends MaterialDetailPicRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Leaving the id map null means no view here is looked up by resource id; the constructor
        // instead clears the tags of the two slotted views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public MaterialDetailPicRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MaterialDetailPicRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // The variable id is BR.data, so code that sets a poster through setVariable must pass
        // BR.data; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setPoster((com.template.cut.base.PosterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoster(@Nullable com.template.cut.base.PosterBean Poster) {
        this.mPoster = Poster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The poster is read once into a local, so the adapter gets a single value even if
        // setPoster runs meanwhile.
        com.template.cut.base.PosterBean data = mPoster;
        // Either the data bit 0x1 or the invalidate bit 0x2 triggers the call, and a null poster
        // is passed through unchanged, so glideMaterialUrls receives null in that case.
        if ((dirtyFlags & 0x3L) != 0) {

            com.template.cut.bind.ImageViewBindingAdapter.glideMaterialUrls(this.mboundView1, data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
