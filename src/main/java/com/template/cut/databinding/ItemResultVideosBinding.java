/*
 * Base binding for a video result item that holds a cover image, a Lottie loading animation and a
 * play icon, bound to a MyVideoBean. The constructor stores the three views, and setVideoBean is
 * left to a subclass, which stores the bean and schedules the rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.template.cut.base.MyVideoBean;

public abstract class ItemResultVideosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ImageView playIcon;

  /**
   * The subclass's binding pass reads this field; it is null until set.
   */
  @Bindable
  public MyVideoBean mVideoBean;

  public ItemResultVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LottieAnimationView loadingView, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.playIcon = playIcon;
  }

  public abstract void setVideoBean(@Nullable MyVideoBean videoBean);
}
