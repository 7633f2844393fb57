/*
 * Binds one ResourceBean to a list row. The type icon comes from getFileLabelImg through
 * setImgViewImg, and the name text comes from getTitle. The progress bar and the second text view
 * are handed to the base class as public fields but are never written here, so any code showing
 * progress or status must set them itself. The bean comes in through setVariable with the dataBean
 * id or through setResource. Each raises a dirty bit that executeBindings clears and acts on.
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
 * One downloadable file: type icon and name; the adapter drives the progress and status.
 */
public class ResourceListRecyclerItemBindingImpl extends ResourceListRecyclerItemBinding {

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
    private final android.widget.ImageView fileImage;
    @NonNull
    private final android.widget.TextView nameText;

    public ResourceListRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, icon and name kept privately at 0 to 2, and the progress bar and title
        // text passed to the base at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResourceListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileImage = (android.widget.ImageView) bindings[1];
        this.fileImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; setResource raises 0x1.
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
        // Only the dataBean id is accepted; other ids return false.
        if (BR.dataBean == variableId) {
            setResource((com.template.cut.base.ResourceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable com.template.cut.base.ResourceBean resource) {
        this.mResource = resource;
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
        com.template.cut.base.ResourceBean resource = mResource;
        // Mask 0x3 covers a new bean (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is set only for a non-null bean. A reused row whose bean becomes null keeps
            // its previous icon, while the name below is cleared.
            if (resource != null) {
                com.template.cut.bind.ImageViewBindingAdapter.setImgViewImg(this.fileImage, resource.getFileLabelImg());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resource != null ? resource.getTitle() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
