/*
 * Fills one official-video row from a PeascodVideoBean, loading the cover through glideUrls and
 * setting the title text. setVideo, or setVariable with BR.dataBean, stores the bean, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under a lock and writes both
 * views. The constructor maps three views, clears their tags and calls invalidateAll so the first
 * pass always runs.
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
 * One official video: cover and title.
 */
public class PeascodVideoRecyclerItemBindingImpl extends PeascodVideoRecyclerItemBinding {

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
    private final android.widget.TextView titleText;

    public PeascodVideoRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the cover and 2 the title; no view
        // goes to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PeascodVideoRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange always returns false and only setVideo
        // marks a change.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the unnamed bit 0x2, which the 0x3 mask still matches, so all views
                // are rebound.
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
        // The id checked is BR.dataBean, not a video id; any other id returns false.
        if (BR.dataBean == variableId) {
            setVideo((com.template.cut.base.PeascodVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.template.cut.base.PeascodVideoBean video) {
        this.mVideo = video;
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
            // The bits are copied and cleared under the lock, so a setter running meanwhile keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.PeascodVideoBean video = mVideo;
        // After setVideo alone the bits are 0x1, and 0x1 & 0x3 is nonzero. A null bean sends null
        // to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, video != null ? video.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, video != null ? video.getTitle() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
