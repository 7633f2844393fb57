/*
 * Declares title, icon, amount and count view references and a bindable DetailedStates variable
 * for an item; a subclass implements setDetails.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.DetailedStates;

public abstract class ItemMoneyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView countView;

  @Bindable
  public DetailedStates mDetails;


  @Nullable

  public DetailedStates getDetails() {

      return mDetails;

  }

  /**
   * The views arrive already located and are kept in final fields; the local field count is
   * forwarded unchanged to the parent.
   */
  public ItemMoneyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView amountView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.amountView = amountView;
    this.countView = countView;
  }

  public abstract void setDetails(@Nullable DetailedStates details);
}
