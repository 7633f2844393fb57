/*
 * Declares the base binding for a task-details row: two text views plus a bindable item bean.
 * setItemBean is abstract and is left to a subclass to implement.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CloudCutTaskDetailsRecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.template.cut.base.CloudCutTaskDetailsItemBean mItemBean;
    @NonNull
    public final android.widget.TextView levelView;
    @NonNull
    public final android.widget.TextView countView;

    /**
     * The subclass looks up the views in its binding array and passes them in. _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    public CloudCutTaskDetailsRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView levelView
        , android.widget.TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelView = levelView;
        this.countView = countView;
    }
    /**
     * An implementation stores the bean and marks the binding dirty so the views are rewritten on
     * the next pass.
     */
    public abstract void setItemBean(@Nullable com.template.cut.base.CloudCutTaskDetailsItemBean ItemBean);
}
