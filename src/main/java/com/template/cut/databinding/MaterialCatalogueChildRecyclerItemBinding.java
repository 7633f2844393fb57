/*
 * Holds the single title TextView of a child catalogue item, passed in once through the
 * constructor; this base declares no bindable variable or setter.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialCatalogueChildRecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public MaterialCatalogueChildRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
