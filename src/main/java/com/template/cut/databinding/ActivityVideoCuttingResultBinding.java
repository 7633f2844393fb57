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

/**
 * Holds the views of the cutting result screen along with its view model and click handler
 * variables.
 */
public abstract class ActivityVideoCuttingResultBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Both buttons are required, like every field marked NonNull here.
   */
  @NonNull
  public final CenterTextView leftButton;

  @NonNull
  public final CenterTextView rightButton;

  @Bindable
  public VideoCuttingResultViewModel mViewModel;

  @Bindable
  public VideoCuttingResultActivity.ClickProxy mClickProxy;

  /**
   * View arguments must come in field order: root, image, list, title, left button, then right
   * button.
   */
  public ActivityVideoCuttingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView,
      RecyclerView recyclerView, TextView titleView, CenterTextView leftButton,
      CenterTextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
