/*
 * Fills one tools-menu cell from a ToolMenuBean. setToolMenu or setVariable stores the bean and
 * flags it dirty, and executeBindings pushes its image, title and description into the views.
 * There is no id map, so mapBindings fills slots 0 to 3 from the views' binding tags.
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
 * Binds a ToolMenuBean into the menu cell.
 */
public class ToolsMenuRecyclerItemBindingImpl extends ToolsMenuRecyclerItemBinding {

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

    public ToolsMenuRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolsMenuRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivItem.setTag(null);
        this.tvItemTitile.setTag(null);
        this.tvItemSubtitle.setTag(null);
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
        // The layout variable is named dataBean, not toolMenu, so code that binds through
        // setVariable must pass BR.dataBean to reach this setter.
        if (BR.dataBean == variableId) {
            setToolMenu((com.template.cut.base.ToolMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolMenu(@Nullable com.template.cut.base.ToolMenuBean toolMenu) {
        this.mToolMenu = toolMenu;
        synchronized(this) {
            // Bit 0x1 means the bean changed. The bean itself is not observed (onFieldChange
            // returns false), so later edits inside the same bean object show only after it is set
            // again or invalidateAll runs.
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
        com.template.cut.base.ToolMenuBean toolMenu = mToolMenu;
        // 0x3 covers both the bean bit and the full-refresh bit, so a fresh binding fills the
        // views even before any bean is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is only set for a non-null bean. Setting null clears both texts but leaves
            // the previous icon in a reused cell.
            if (toolMenu != null) {
                com.template.cut.bind.ImageViewBindingAdapter.setImgViewImg(this.ivItem, toolMenu.getImg());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitile, toolMenu != null ? toolMenu.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, toolMenu != null ? toolMenu.getDesc() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
