/*
 * Declares the abstract binding for the commission level rules screen. Its only view is the
 * included title bar binding, alongside bindable view model and click proxy slots that the Impl
 * subclass fills.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.CommissionLevelActivity;
import com.template.cut.ui.activity.CommissionLevelViewModel;

public abstract class CommissionLevelActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @Bindable
  public CommissionLevelViewModel mViewModel;

  @Bindable
  public CommissionLevelActivity.ClickProxy mClickProxy;

  public CommissionLevelActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
