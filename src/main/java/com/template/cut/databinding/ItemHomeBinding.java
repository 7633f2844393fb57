/*
 * Base binding for a home task row. It holds the cover image, the three TextViews and the bound
 * HomeTaskState. Storing a state and refreshing the views are left to the subclass setter.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one home task row: cover, title, description, commission and the two copy buttons.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView moneyText;

    /**
     * Set only through the subclass setter. getItem returns it as last set, which may be null.
     */
    @Bindable
    protected com.template.cut.base.HomeTaskState mItem;

    /**
     * The four views are fixed at construction. The copy buttons have no field in this class.
     */
    protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView coverImage, android.widget.TextView titleText, android.widget.TextView descText, android.widget.TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descText = descText;
        this.moneyText = moneyText;
    }

    public abstract void setItem(@Nullable com.template.cut.base.HomeTaskState item);

    @Nullable
    public com.template.cut.base.HomeTaskState getItem() {
        return mItem;
    }
}
