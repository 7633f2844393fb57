/*
 * Binds a style object to a linear list item. setStyle sets bit 0x1 in mDirtyFlags and requests a
 * rebind, and executeBindings copies the style's cover, selected state and title into the views.
 * setVariable also accepts a selection flag, which setSelect stores without setting any bit or
 * requesting a rebind. The selected state shown on the title is read from the style.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.R;

public class ItemCreationConfigureStylesLinearBindingImpl extends ItemCreationConfigureStylesLinearBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id view_item takes slot 3 of the four-element bindings array, and the
        // root, cover and title, found by tag, take slots 0 to 2.
        sViewsWithIds.put(R.id.view_item, 3);
    }

    public ItemCreationConfigureStylesLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCreationConfigureStylesLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.coverView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Called last, so the first frame binds with whatever style is set, which is null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit in this class; with the style bit it forms the
                // mask 0x5 tested in executeBindings.
                mDirtyFlags = 0x4L;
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
        // BR.select goes to setSelect and BR.item goes to setStyle. Any other id leaves the
        // binding unchanged and returns false.
        if (BR.select == variableId) {
            setSelect((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setStyle((com.template.cut.base.AIStyleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable Boolean Select) {
        this.mSelect = Select;
    }
    @Override
    public void setStyle(@Nullable com.template.cut.base.AIStyleBean Style) {
        this.mStyle = Style;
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
            // The flags are read and cleared under the lock, so a setter that runs while the views
            // are being updated leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean select = false;
        com.template.cut.base.AIStyleBean style = this.mStyle;
        java.lang.String styleCover = null;
        java.lang.String stylesTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero, so a
                // null style sets a null cover, a false selection and a null title.
                if (style != null) {
                    // read style.cover
                    styleCover = style.getCover();
                    // read style.select
                    select = style.getSelect();
                    // read style.title
                    stylesTitle = style.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverView, styleCover);
            bindingAdapters.ViewBindingUtils.setSelected(this.titleView, select);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stylesTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
