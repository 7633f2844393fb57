/*
 * Binds one CutTaskListBean to a list row by loading its cover URL into the image through
 * ImageViewBindingAdapter.glideUrls and putting its title and formatted amount into two texts.
 * setItem stores the bean and sets dirty bit 0x1, while invalidateAll sets bit 0x2, and both then
 * request a rebind. executeBindings takes and clears the bits under the lock. If either bit is
 * set, it rereads all three values from the current bean and pushes them to the views. A null item
 * pushes null to all three views.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.CutTaskListBean;
import com.template.cut.bind.ImageViewBindingAdapter;

public class CutTaskRecyclerItemBindingImpl extends CutTaskRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression, keyed by id to the array slot where
        // mapBindings places them, so the cover image lands at 1 and the title at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_cover, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CutTaskRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at 0, the two id-mapped views at 1 and 2, and the tagged
        // subtitle at 3, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CutTaskRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find the root and subtitle, so only the
        // id-mapped views keep their own state.
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Requests the first pass, so every view is updated even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone already passes the 0x3 mask used
                // by every update below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, telling the caller this layout has no such
        // variable. A variable of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((CutTaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CutTaskListBean item) {
        this.mItem = item;
        synchronized(this) {
            // ORs the bit in, so an invalidation that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change inside the bean never triggers a rebind. Only
        // setItem does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setItem during the update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutTaskListBean item = mItem;
        String coverValue = null;
        String titleValue = null;
        String amountValue = null;

        // The 0x3 mask covers both the item bit and the full bit. For example, after setItem the
        // flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.getCover()
                if (item != null) {
                    coverValue = item.getCover();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read item.getTitle()
                if (item != null) {
                    titleValue = item.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read item.getFormatAmount()
                if (item != null) {
                    amountValue = item.getFormatAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.coverImage, coverValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, amountValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
