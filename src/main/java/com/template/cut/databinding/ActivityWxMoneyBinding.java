/*
 * Declares the bindable state for the WX money screen and holds the views that its binding
 * subclass binds. Three @Bindable variables hold the screen states, the click proxy and the
 * selection adapter. The constructor takes its view references in a fixed order from the subclass
 * and stores them in final fields for direct access.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.WxMoneySelectAdapter;
import com.template.cut.ui.activity.WxMoneyActivity;
import com.template.cut.ui.activity.WxMoneyStates;

public abstract class ActivityWxMoneyBinding extends ViewDataBinding {

  @Bindable
  public WxMoneyStates mStates;

  @Bindable
  public WxMoneyActivity.ClickProxy mClickProxy;

  @Bindable
  public WxMoneySelectAdapter mSelectAdapter;

  @NonNull
  public final TextView cashType;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleMoneyText;

  @NonNull
  public final RelativeLayout Submit;

  /**
   * The subclass must pass the views in exactly this parameter order, since each one goes straight
   * into the field of the same name. _localFieldCount sets the number of observable slots in the
   * base binding.
   */
  public ActivityWxMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashType, TextView moneyText, LinearLayout firstLayout, TextView rmbText,
      LinearLayout secondLayout, TextView submitText, ConstraintLayout bottomLayout,
      ConstraintLayout clayout, ImageView img1, ImageView img2, RecyclerView recyclerView,
      TextView titleMoneyText, RelativeLayout Submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashType = cashType;
    this.moneyText = moneyText;
    this.firstLayout = firstLayout;
    this.rmbText = rmbText;
    this.secondLayout = secondLayout;
    this.submitText = submitText;
    this.bottomLayout = bottomLayout;
    this.clayout = clayout;
    this.img1 = img1;
    this.img2 = img2;
    this.recyclerView = recyclerView;
    this.titleMoneyText = titleMoneyText;
    this.Submit = Submit;
  }
}
