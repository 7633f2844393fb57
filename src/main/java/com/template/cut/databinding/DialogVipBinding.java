/*
 * Binding for the VIP dialog: title, close image, price and old-price texts, a benefit text and a
 * button row. It carries VipStates and a click proxy as layout variables. The constructor fixes
 * the views, while the two variables are public, unassigned here and null until set.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.VipDialog;
import com.template.cut.dialog.VipStates;

public abstract class DialogVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView priceText;

  /**
   * This field is a LinearLayoutCompat container rather than a single control, so its children are
   * not reachable through this binding's fields.
   */
  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView benefitText;

  @Bindable
  public VipStates mStates;

  @Bindable
  public VipDialog.ClickProxy mClickProxy;

  public DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView closeImage, TextView priceText,
      LinearLayoutCompat buttonLayout, TextView oldPriceText, TextView benefitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.priceText = priceText;
    this.buttonLayout = buttonLayout;
    this.oldPriceText = oldPriceText;
    this.benefitText = benefitText;
  }
}
