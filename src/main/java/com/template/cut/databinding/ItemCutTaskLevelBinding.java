/*
 * Declares the bindable level variable and its getter for a task level item; the subclass holds
 * the views and implements setLevel.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.CutTaskLevelsBean;

public abstract class ItemCutTaskLevelBinding extends ViewDataBinding {
  @Bindable
  public CutTaskLevelsBean mLevel;

  @Nullable
  public CutTaskLevelsBean getLevel() {
      return mLevel;
  }

  /**
   * Takes no view arguments, because the subclass casts and keeps its own view references.
   */
  public ItemCutTaskLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLevel(@Nullable CutTaskLevelsBean level);
}
