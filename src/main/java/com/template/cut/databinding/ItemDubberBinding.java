/*
 * Declares only the bindable ClassState variable and its getter for an item whose views are not
 * exposed through fields here; a subclass implements setClassState.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.ClassState;

public abstract class ItemDubberBinding extends ViewDataBinding {
  @Bindable
  public ClassState mClassState;

  @Nullable
  public ClassState getClassState() {
      return mClassState;
  }

  public ItemDubberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClassState(@Nullable ClassState classState);
}
