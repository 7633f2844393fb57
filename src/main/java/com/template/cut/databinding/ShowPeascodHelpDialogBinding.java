/*
 * Holds the one TextView of a dialog layout. It declares no bindable variables, so this class adds
 * nothing beyond keeping that view.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShowPeascodHelpDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public ShowPeascodHelpDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
