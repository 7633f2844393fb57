/*
 * Abstract binding for layout/buy_material_activity. It exposes five views as public final fields,
 * set once by the constructor, and holds the two bindable variables, mMVM and mClickProxy. A
 * subclass must implement setMVM and setClickProxy to store those variables; the getters only
 * return the current values.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.fragment.material.BuyMaterialActivity;
import com.template.cut.ui.fragment.material.BuyMaterialViewModel;

/**
 * Binding of layout/buy_material_activity.
 */
public abstract class BuyMaterialActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final LinearLayout layoutSvip;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipOriginalPrice;

  @Bindable
  protected BuyMaterialViewModel mMVM;

  @Bindable
  protected BuyMaterialActivity.ClickProxy mClickProxy;

  public BuyMaterialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice,
      TextView tvOriginalPrice,
      LinearLayout layoutSvip,
      TextView tvVipPrice,
      TextView tvVipOriginalPrice) {
    // _localFieldCount is passed to ViewDataBinding and limits how many observable fields the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.layoutSvip = layoutSvip;
    this.tvVipPrice = tvVipPrice;
    this.tvVipOriginalPrice = tvVipOriginalPrice;
  }

  public abstract void setMVM(@Nullable BuyMaterialViewModel mVM);

  @Nullable
  public BuyMaterialViewModel getMVM() {
    return mMVM;
  }

  public abstract void setClickProxy(@Nullable BuyMaterialActivity.ClickProxy clickProxy);

  @Nullable
  public BuyMaterialActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
