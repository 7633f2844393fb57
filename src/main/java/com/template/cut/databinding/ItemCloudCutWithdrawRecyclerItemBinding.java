/*
 * Abstract binding holding only a bindable CloudCutBalanceDetailsBean. It declares no view fields,
 * so the subclass keeps its own view references.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.CloudCutBalanceDetailsBean;

public abstract class ItemCloudCutWithdrawRecyclerItemBinding extends ViewDataBinding {
  @Bindable
  public CloudCutBalanceDetailsBean balanceDetails;

  public ItemCloudCutWithdrawRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the bean and schedules the rebind.
   */
  public abstract void setBalanceDetails(@Nullable CloudCutBalanceDetailsBean balanceDetails);
}
