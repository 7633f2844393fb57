/*
 * Base binding for a layout with no variables or named views; it forwards its constructor
 * arguments to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyCreationVideoBinding extends ViewDataBinding {
  public ItemMyCreationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
