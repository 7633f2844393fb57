/*
 * Declares the typed handle for one tools-menu cell. The icon and two text views are public fields
 * set once in the constructor, and the bound ToolMenuBean is filled in by the concrete subclass
 * through setToolMenu.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.base.ToolMenuBean;

/**
 * One tool of the tools menu: icon, name and a line about it.
 */
public abstract class ToolsMenuRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final TextView tvItemTitile;

    @NonNull
    public final TextView tvItemSubtitle;

    /**
     * Held here so getToolMenu can return it. Only the subclass setter writes it, and it is null
     * until a bean is set.
     */
    @Bindable
    protected ToolMenuBean mToolMenu;

    protected ToolsMenuRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItem, TextView tvItemTitile, TextView tvItemSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
        this.tvItemTitile = tvItemTitile;
        this.tvItemSubtitle = tvItemSubtitle;
    }

    public abstract void setToolMenu(@Nullable ToolMenuBean toolMenu);

    @Nullable
    public ToolMenuBean getToolMenu() {
        return mToolMenu;
    }
}
