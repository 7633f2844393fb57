/*
 * Abstract binding that holds a bindable DubberMoodList, with a getter and an abstract setter.
 * Subclasses keep their own view references.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.DubberMoodList;

public abstract class ItemConfigMoodBinding extends ViewDataBinding {
  @Bindable
  public DubberMoodList mMoodList;

  /**
   * Returns the stored list, which is null until it is set.
   */
  @Nullable
  public DubberMoodList getMoodList() {
      return mMoodList;
  }

  public ItemConfigMoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMoodList(@Nullable DubberMoodList moodList);
}
