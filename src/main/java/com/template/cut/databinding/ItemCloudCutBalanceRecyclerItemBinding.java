/*
 * Abstract binding for a balance row with an amount text and a date text, plus a bindable
 * CloudCutBalanceDetailsBean. Subclasses supply the two views and implement setBalanceDetails.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.CloudCutBalanceDetailsBean;

public abstract class ItemCloudCutBalanceRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Written by the subclass setter, which decides when the text views refresh.
   */
  @Bindable
  public CloudCutBalanceDetailsBean balanceDetails;

  public ItemCloudCutBalanceRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
  }

  public abstract void setBalanceDetails(@Nullable CloudCutBalanceDetailsBean balanceDetails);
}
