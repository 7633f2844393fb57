/*
 * Fills one list row from a ShortVideoListBean: the cover goes to an image-loading binding
 * adapter, and the title, pay type and formatted top reward go to three text views. Setting the
 * bean or calling invalidateAll raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and writes all four views together. A
 * null bean writes null to every view, so a reused row is blanked rather than left showing its
 * previous item.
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
 * Binds a ShortVideoListBean into the row.
 */
public class ShortVideoListRecyclerItemBindingImpl extends ShortVideoListRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id, so mapBindings locates every
        // view through the binding tags and fills the five slots read below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShortVideoListRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShortVideoListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout root. Slots 1 to 4 go to the superclass in the order cover,
        // title, type, reward.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once the lookup is done.
        this.rootLayout.setTag(null);
        this.ivItemCover.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvItemType.setTag(null);
        this.tvItemReward.setTag(null);
        setRootTag(root);
        // This comes after every field is assigned, so the first pass it schedules covers all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the flags rather than ORing them. 0x2 is enough because
                // executeBindings treats either bit of 0x3 as "write everything".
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
        // Only BR.listBean is accepted; any other id returns false. An object of another type
        // fails with a ClassCastException at the cast.
        if (BR.listBean == variableId) {
            setShortVideoList((com.template.cut.base.ShortVideoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShortVideoList(@Nullable com.template.cut.base.ShortVideoListBean shortVideoList) {
        this.mShortVideoList = shortVideoList;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a bean set right after
            // construction still gets a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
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
        com.template.cut.base.ShortVideoListBean shortVideoList = mShortVideoList;
        // For example, after only setShortVideoList the flags are 0x1, and 0x1 & 0x3 is nonzero.
        // All four views are then rewritten, even if only one field of the bean differs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.ivItemCover, shortVideoList != null ? shortVideoList.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, shortVideoList != null ? shortVideoList.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemType, shortVideoList != null ? shortVideoList.getPayType() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemReward, shortVideoList != null ? shortVideoList.getFormatMaxReward() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortVideoList
        flag 1 (0x2L): null
    flag mapping end*/
}
