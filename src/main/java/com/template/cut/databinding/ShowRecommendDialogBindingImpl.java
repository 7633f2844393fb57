/*
 * Binds the recommendation dialog layout, which declares no data variables. The layout has a
 * FrameLayout root holding a ConstraintLayout, two ImageViews, a ShapeableImageView and a
 * TextView. The views in slots 1 to 3 are found through binding tags, while the confirm text and
 * the dismiss image are found by id into slots 4 and 5. After construction, bind passes only clear
 * the dirty flag, so the views keep whatever the layout or outside code gives them.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.R;

/**
 * The recommendation pop-up: a picture to tap, a breathing button, and a close mark.
 */
public class ShowRecommendDialogBindingImpl extends ShowRecommendDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the id-based slots: the confirm text is at 4 and the dismiss image at 5. Both
        // indexes must stay below the six-slot array size passed to mapBindings.
        sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
        sViewsWithIds.put(R.id.iv_dialog_dismiss, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ShowRecommendDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. Slot 5 is
        // passed third, ahead of slot 3 and slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared only for the views located through tags (the root, constraintLayout,
        // firstImage and shapeImage). The two id-located views are left untouched.
        this.rootLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.firstImage.setTag(null);
        this.shapeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and only marks a pass as pending.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is rejected.
        variableSet = false;
            return variableSet;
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
