/*
 * Abstract base for a data binding whose layout exposes one FrameLayout, which the constructor
 * stores, plus a bindable CenterViewModel field that a subclass fills in.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.fragment.CenterViewModel;

public abstract class CenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public CenterViewModel mViewModel;

  public CenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
