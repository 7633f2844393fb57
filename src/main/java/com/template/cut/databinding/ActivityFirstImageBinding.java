/*
 * Declares the view binding for the first image screen: one bindable FirstImageStates variable and
 * the root ConstraintLayout, which the constructor stores after passing the root and the count of
 * watched fields up to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.FirstImageStates;

public abstract class ActivityFirstImageBinding extends ViewDataBinding {
  @Bindable
  public FirstImageStates mState;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityFirstImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
