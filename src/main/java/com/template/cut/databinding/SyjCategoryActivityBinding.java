/*
 * Holds three views of a layout, an ImageView, a MagicIndicator and a ViewPager2, along with two
 * bindable variables, the activity's ClickProxy and a SyjCategoryViewModel. Nothing here connects
 * the indicator to the pager or fills the pager; the views are only stored.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.ui.activity.SyjCategoryActivity;
import com.template.cut.ui.activity.SyjCategoryViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SyjCategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public SyjCategoryActivity.ClickProxy mClickProxy;

  @Bindable
  public SyjCategoryViewModel mViewModel;

  public SyjCategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MagicIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
