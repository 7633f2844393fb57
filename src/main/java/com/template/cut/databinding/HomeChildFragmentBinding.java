/*
 * Abstract binding base that holds a TabLayout, a ViewPager2 and a bindable view model. Subclasses
 * pass the two views in through the constructor and fill the model through their own setter.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.template.cut.ui.fragment.HomeChildViewModel;

public abstract class HomeChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A public bindable field that the subclass setter writes directly.
   */
  @Bindable
  public HomeChildViewModel viewModel;

  public HomeChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
