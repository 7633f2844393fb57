/*
 * Declares the views and bindable view model of a paged task screen: two header images, a
 * MagicIndicator tab strip and a ViewPager2. The subclass passes in views taken from its mapped
 * array, and its setViewModel writes mViewModel and requests the rebind that drives the indicator
 * and pager.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.ui.fragment.HomeTaskViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TaskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConsultTeacher;

  @NonNull
  public final ImageView ivHelpTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public HomeTaskViewModel mViewModel;

  public TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConsultTeacher, ImageView ivHelpTitle, MagicIndicator magicIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConsultTeacher = ivConsultTeacher;
    this.ivHelpTitle = ivHelpTitle;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
