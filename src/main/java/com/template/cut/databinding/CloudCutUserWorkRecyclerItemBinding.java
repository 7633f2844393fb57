/*
 * Declares the base binding for a user-work row: a cover image, name, level and count text views,
 * and a bindable result bean. The subclass resolves the views and passes them in, implements
 * setResultBean, and writes the bean's values into these views during its binding pass.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CloudCutUserWorkRecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.template.cut.base.CloudCutTaskResultBean mResultBean;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView levelView;
    @NonNull
    public final android.widget.TextView countView;

    /**
     * The four views arrive in the order the subclass takes them from its binding array.
     * Reordering the parameters would assign a view to the wrong field.
     */
    public CloudCutUserWorkRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView coverView
        , android.widget.TextView nameView
        , android.widget.TextView levelView
        , android.widget.TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.nameView = nameView;
        this.levelView = levelView;
        this.countView = countView;
    }
    @Nullable
    public com.template.cut.base.CloudCutTaskResultBean getResultBean() {
        return mResultBean;
    }

    /**
     * An implementation is expected to store the bean and schedule a rebind.
     */
    public abstract void setResultBean(@Nullable com.template.cut.base.CloudCutTaskResultBean ResultBean);
}
