/*
 * Shows one style in a grid cell. setStyle or setVariable stores a style object, sets bit 0x1 in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later reads and clears
 * the bits, then copies the style's cover, selected state and title into the views. The root
 * layout and the view with id view_item go to the parent constructor; the cover and title views
 * are held here.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.R;

public class ItemCreationConfigureStylesGridBindingImpl extends ItemCreationConfigureStylesGridBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the view with id view_item in slot 3 of the bindings array, after the three tagged
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.view_item, 3);
    }
    @NonNull
    public final android.widget.ImageView coverView;
    @NonNull
    public final android.widget.TextView titleView;

    public ItemCreationConfigureStylesGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array, which the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCreationConfigureStylesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to find the view. invalidateAll
        // then marks everything dirty, so the first frame binds the current style, which is null
        // until setStyle runs.
        this.rootLayout.setTag(null);
        this.coverView = (android.widget.ImageView) bindings[1];
        this.coverView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind; executeBindings tests it together with the style
                // bit through the mask 0x3.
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
        // The style is registered under the shared BR.item id, so the adapter can set it
        // generically.
        if (BR.item == variableId) {
            setStyle((com.template.cut.base.AIStyleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.template.cut.base.AIStyleBean Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 marks the style as changed, and the OR keeps a pending full-rebind bit.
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
            // The flags are read and cleared under one lock, so a setter running during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean StyleSelect = false;
        com.template.cut.base.AIStyleBean Style = this.mStyle;
        java.lang.String styleCover = null;
        java.lang.String stylesTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null style the views get a null cover, an unselected title and null text.
                // Example: after setStyle the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
                // three views are updated.
                if (Style != null) {
                    // read style.cover
                    styleCover = Style.getCover();
                    // read style.select
                    StyleSelect = Style.getSelect();
                    // read style.title
                    stylesTitle = Style.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverView, styleCover);
            bindingAdapters.ViewBindingUtils.setSelected(this.titleView, StyleSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stylesTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
