/*
 * Declares the abstract binding for a withdrawal screen. It keeps the included title bar binding
 * and the money text view, with bindable view model and click proxy slots for a subclass to fill
 * and read.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.cloudcut.CloudCutWithdrawalActivity;
import com.template.cut.ui.cloudcut.CloudCutWithdrawalViewModel;

public abstract class CloudCutWithdrawalActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @NonNull
  public final TextView tvMoney;

  @Bindable
  public CloudCutWithdrawalViewModel mViewModel;

  @Bindable
  public CloudCutWithdrawalActivity.ClickProxy mClickProxy;

  /**
   * Stores the two views after handing the local field count to ViewDataBinding.
   */
  public CloudCutWithdrawalActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseTitleBinding titleBar, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
  }
}
