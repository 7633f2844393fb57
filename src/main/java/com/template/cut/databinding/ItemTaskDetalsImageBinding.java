/*
 * Base binding for a layout with no named views whose only variable is a HomeTaskImageStates.
 * getTaskImageStates returns the stored value, or null until set, and setTaskImageStates is left
 * to a subclass.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.HomeTaskImageStates;

public abstract class ItemTaskDetalsImageBinding extends ViewDataBinding {
  @Bindable
  public HomeTaskImageStates mTaskImageStates;

  @Nullable
  public HomeTaskImageStates getTaskImageStates() {
      return mTaskImageStates;
  }

  public ItemTaskDetalsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTaskImageStates(@Nullable HomeTaskImageStates taskImageStates);
}
