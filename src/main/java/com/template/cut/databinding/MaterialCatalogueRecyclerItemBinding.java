/*
 * Holds the views of a catalogue item with a nested list, a title TextView and a RecyclerView for
 * the child items. Both are set once in the constructor, and the base carries no bindable variable
 * or setter.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MaterialCatalogueRecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView childRecycler;

    @NonNull
    public final TextView titleText;

    public MaterialCatalogueRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView childRecycler, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecycler = childRecycler;
        this.titleText = titleText;
    }
}
