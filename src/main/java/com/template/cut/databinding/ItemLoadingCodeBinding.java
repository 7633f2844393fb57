/*
 * Declares a bindable string field named code, public and without a getter, for an item that shows
 * a code; a subclass implements setCode.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoadingCodeBinding extends ViewDataBinding {
  @Bindable
  public String code;

  public ItemLoadingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCode(@Nullable String code);
}
