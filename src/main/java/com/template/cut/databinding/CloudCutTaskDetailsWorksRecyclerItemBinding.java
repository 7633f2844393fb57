/*
 * Declares the base binding for a works row that holds only a bindable works bean. The base class
 * exposes no views, and setWorksBean is left to a subclass to implement.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CloudCutTaskDetailsWorksRecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.template.cut.base.CloudCutTaskDetailsWorksBean mWorksBean;

    public CloudCutTaskDetailsWorksRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Nullable
    public com.template.cut.base.CloudCutTaskDetailsWorksBean getWorksBean() {
        return mWorksBean;
    }

    public abstract void setWorksBean(@Nullable com.template.cut.base.CloudCutTaskDetailsWorksBean WorksBean);
}
