/*
 * Holds the VIP screen's root RelativeLayout, back and close images, plan list and tip text as
 * final fields. It also has bindable slots for a VipStates value (stored in mViewModel) and a
 * click proxy. The constructor forwards binding setup to ViewDataBinding and assigns the five
 * views in argument order.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.activity.VipActivity;
import com.template.cut.ui.activity.VipStates;

public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  @Bindable
  public VipStates mViewModel;

  @Bindable
  public VipActivity.ClickProxy mClickProxy;

  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView backImage, ImageView closeImage,
      RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same mViewModel field as getViewModel, so both getters always give identical
   * results, which are null until a value is bound.
   */
  @Nullable
  public VipStates getStates() {
    return mViewModel;
  }

  @Nullable
  public VipStates getViewModel() {
    return mViewModel;
  }
}
