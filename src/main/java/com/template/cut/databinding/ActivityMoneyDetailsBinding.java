/*
 * Abstract data-binding base for the money-details screen, holding a root layout, a ViewPager2 and
 * a MagicIndicator, plus bindable states, a click proxy and a tab adapter. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and keeps each view in
 * a final field.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.ui.activity.MoneyDetailsActivity;
import com.template.cut.ui.activity.MoneyDetailsStates;
import com.template.cut.ui.activity.MoneyTapAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMoneyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MagicIndicator indicator;

  @Bindable
  public MoneyDetailsStates mStates;

  @Bindable
  public MoneyDetailsActivity.ClickProxy mClickProxy;

  /**
   * Like the other bindable fields, mTabAdapter starts null and is not assigned anywhere in this
   * class.
   */
  @Bindable
  public MoneyTapAdapter mTabAdapter;

  public ActivityMoneyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewPager2 pager, MagicIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.indicator = indicator;
  }
}
