/*
 * Binding base for a list row with no typed views or variables, so only the root is tracked.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRecommendRecyclerItemBinding extends ViewDataBinding {
  public DialogRecommendRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
