/*
 * Abstract base of the video-render screen's binding. It keeps the root layout, an image view, a
 * title text view, two CenterTextView hint views and a FirstVideoIjk player, with a bindable click
 * proxy and RenderVideoState. It has no binding logic of its own, so a subclass finds the views
 * and does the binding.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.activity.RenderVideoActivity;
import com.template.cut.ui.activity.RenderVideoState;
import com.template.cut.widght.FirstVideoIjk;

public abstract class ActivityRenderVideoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView goodsView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CenterTextView kuaishouHintView;

  @NonNull
  public final CenterTextView toutiaoHintView;

  @NonNull
  public final FirstVideoIjk videoPlayer;

  @Bindable
  public RenderVideoActivity.ClickProxy mClickProxy;

  @Bindable
  public RenderVideoState mVideoState;

  public ActivityRenderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView goodsView, TextView titleView,
      CenterTextView kuaishouHintView, CenterTextView toutiaoHintView, FirstVideoIjk videoPlayer) {
    // Views are stored exactly as passed, so callers must keep the parameter order.
    // _localFieldCount tells the superclass how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goodsView = goodsView;
    this.titleView = titleView;
    this.kuaishouHintView = kuaishouHintView;
    this.toutiaoHintView = toutiaoHintView;
    this.videoPlayer = videoPlayer;
  }
}
