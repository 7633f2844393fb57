/*
 * Declares the child category page's view handles and its two bindable variables. The handles are
 * a TabLayout and a ViewPager2, handed in by the subclass constructor after view mapping. The
 * variables are a position index and a category view model, whose setters in the implementation
 * mark them dirty for rebinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.template.cut.ui.activity.SyjCategoryViewModel;

public abstract class SyjCategoryChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public Integer mPosition;

  @Bindable
  public SyjCategoryViewModel mViewModel;

  public SyjCategoryChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
