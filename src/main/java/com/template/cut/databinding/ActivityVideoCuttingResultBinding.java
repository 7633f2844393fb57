/*
 * Exposes the video-cutting result screen's views as final fields, with bindable slots for a view
 * model and a click proxy. The views are the root layout, an image, the video list, a progress
 * message text and two share buttons. The constructor forwards the first three arguments to
 * ViewDataBinding and assigns each view in the order given, leaving both bindable slots null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.activity.VideoCuttingResultActivity;
import com.template.cut.ui.activity.VideoCuttingResultViewModel;

public abstract class ActivityVideoCuttingResultBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvCreatingMsg;

  @NonNull
  public final CenterTextView tvShareKs;

  @NonNull
  public final CenterTextView tvShareDy;

  @Bindable
  public VideoCuttingResultViewModel mViewModel;

  @Bindable
  public VideoCuttingResultActivity.ClickProxy mClickProxy;

  /**
   * The argument order must match the assignments below. Swapping the two same-typed
   * CenterTextView arguments would still compile but would wire the wrong share buttons.
   */
  public ActivityVideoCuttingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView,
      RecyclerView rvVideoList, TextView tvCreatingMsg, CenterTextView tvShareKs,
      CenterTextView tvShareDy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.rvVideoList = rvVideoList;
    this.tvCreatingMsg = tvCreatingMsg;
    this.tvShareKs = tvShareKs;
    this.tvShareDy = tvShareDy;
  }
}
