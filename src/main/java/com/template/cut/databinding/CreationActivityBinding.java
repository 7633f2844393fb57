/*
 * Holds the creation screen's views and its two layout variables for ViewDataBinding. The
 * constructor takes each view already resolved by a subclass and stores it in a final field. The
 * view model and click proxy stay mutable so the subclass can replace them later.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.template.cut.ui.creation.CreationActivity;
import com.template.cut.ui.creation.CreationViewModel;

public abstract class CreationActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView aiLabelImage;

  @NonNull
  public final ImageView freeLabelImage;

  /**
   * Binding of the included title layout, so the title's own views and variables are reached
   * through this field rather than directly.
   */
  @NonNull
  public final IncludeBaseTitleBinding includeBaseTitle;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final TextView thirdTabText;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public CreationViewModel mViewModel;

  @Bindable
  public CreationActivity.ClickProxy mClickProxy;

  public CreationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView aiLabelImage, ImageView freeLabelImage,
      IncludeBaseTitleBinding includeBaseTitle, TextView firstTabText, TextView secondTabText,
      TextView thirdTabText, ViewPager2 viewPager) {
    // Passes the count of observed local fields to ViewDataBinding before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.aiLabelImage = aiLabelImage;
    this.freeLabelImage = freeLabelImage;
    this.includeBaseTitle = includeBaseTitle;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.thirdTabText = thirdTabText;
    this.viewPager = viewPager;
  }
}
