/*
 * Declares a binding that holds one text view, handed in by a subclass constructor, and no
 * bindable variables.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabCustomTxtBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public TabCustomTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
