/*
 * Abstract data-binding base for the main screen, with four final views and three bindable
 * variables: a states object and two adapters. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores the views. ActivityMainBindingImpl
 * supplies the views from its bindings array and fills the variables through its setters.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.MainButtomAdapter;
import com.template.cut.adapter.config.MainPagerAdapter;
import com.template.cut.ui.activity.MainActivityStates;
import com.template.cut.widght.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for the main screen. magicIndicator and viewPager are driven by states and the adapters;
 * vipEntrance is exposed only as a view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView vipEntrance;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyViewPager viewPager;

  @Bindable
  public MainActivityStates mStates;

  /**
   * Both adapters stay null until their setters run; ActivityMainBindingImpl passes the pager
   * adapter to viewPager and the bottom adapter to magicIndicator.
   */
  @Bindable
  public MainPagerAdapter mPagerAdapter;

  @Bindable
  public MainButtomAdapter mBottomAdapter;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView vipEntrance, MagicIndicator magicIndicator,
      MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.vipEntrance = vipEntrance;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
