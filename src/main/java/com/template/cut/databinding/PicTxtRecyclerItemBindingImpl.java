/*
 * Binds one PicTxtBean to a list row. The thumbnail goes through glideUrls, and three text views
 * receive the title, the play value and a line built from the formatted price and profit. The four
 * views reach the base class through the super constructor; this class keeps only the root. A new
 * bean arrives through setVariable with the dataBean id or through setPicTxt, which flags it dirty
 * and asks for a rebind that executeBindings performs later.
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
 * One picture-and-text item: thumbnail, title, plays, price and commission.
 */
public class PicTxtRecyclerItemBindingImpl extends PicTxtRecyclerItemBinding {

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

    public PicTxtRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4, in the order the super
        // call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PicTxtRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These fields were assigned by the base constructor inside the super call, so they are
        // already set when the tags are cleared here.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; setPicTxt raises 0x1.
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
        // The cast assumes the caller passes a PicTxtBean for this id. Any other object type
        // throws ClassCastException here.
        if (BR.dataBean == variableId) {
            setPicTxt((com.template.cut.base.PicTxtBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicTxt(@Nullable com.template.cut.base.PicTxtBean picTxt) {
        this.mPicTxt = picTxt;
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
        com.template.cut.base.PicTxtBean picTxt = mPicTxt;
        // Mask 0x3 lets either a new bean (0x1) or a full invalidate (0x2) redraw all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, picTxt != null ? picTxt.getThumb() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, picTxt != null ? picTxt.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, picTxt != null ? picTxt.getPlay() : null);
            // Fixed text is joined with getFormatPrice and getFormatProfit, and a null bean clears
            // the view instead. If either getter returns null, Java string concatenation writes
            // the word null into the line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, picTxt != null ? "\u00a5" + picTxt.getFormatPrice() + "  \u4f63\u91d1\u00a5" + picTxt.getFormatProfit() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picTxt
        flag 1 (0x2L): null
    flag mapping end*/
}
