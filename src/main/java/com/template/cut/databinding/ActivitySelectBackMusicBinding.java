/*
 * Abstract base of the background-music selection screen's binding. It keeps the root and content
 * layouts, a ViewPager2 with its MagicIndicator, a cover image, and title and subtitle text views,
 * plus a bindable SelectBackStates and click proxy. The constructor just stores what it is given,
 * and a subclass looks up the views and binds values to them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.SelectBackMusicActivity;
import com.template.cut.ui.activity.SelectBackStates;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySelectBackMusicBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 musicPager;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MagicIndicator musicIndicator;

  @Bindable
  public SelectBackStates mStates;

  @Bindable
  public SelectBackMusicActivity.ClickProxy mClickProxy;

  public ActivitySelectBackMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ViewPager2 musicPager,
      ConstraintLayout contentLayout, ShapeableImageView coverImage, TextView titleView,
      TextView subtitleView, MagicIndicator musicIndicator) {
    // Argument order matters here. The two ConstraintLayout and two TextView parameters share
    // types, so a swapped pair still compiles but points fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.musicPager = musicPager;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.musicIndicator = musicIndicator;
  }
}
