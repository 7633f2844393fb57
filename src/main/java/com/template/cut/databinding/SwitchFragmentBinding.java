/*
 * Holds a single FrameLayout and a bindable SwitchViewModel. The frame is the only view of the
 * layout exposed through this binding.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.fragment.SwitchViewModel;

public abstract class SwitchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public SwitchViewModel viewModel;

  public SwitchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
