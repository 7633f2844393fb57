/*
 * Holds the creation result screen's views and three layout variables for ViewDataBinding. The
 * constructor stores fifteen views passed in by a subclass. The view model and click proxy are
 * plain fields, while the task is read through getTask and written through the abstract setTask.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.base.TaskDetailsBean;
import com.template.cut.ui.creation.CreationResultActivity;
import com.template.cut.ui.creation.CreationResultViewModel;

/**
 * Data binding for the creation result screen. setTask is abstract so the generated
 * implementation can mark its own dirty bit and trigger a rebind.
 */
public abstract class CreationResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView shareImage;

  /**
   * PhotoView is the library's zoomable image view, kept separate from the plain imageView field.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CenterTextView retryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final CenterTextView saveText;

  @NonNull
  public final TextView tipText;

  @Bindable
  public CreationResultViewModel mViewModel;

  /**
   * The constructor never assigns this, so it stays null until a task is set.
   */
  @Bindable
  public TaskDetailsBean mTask;

  @Bindable
  public CreationResultActivity.ClickProxy mClickProxy;

  public CreationResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout contentLayout,
      ConstraintLayout resultLayout, ImageView imageView, ImageView shareImage,
      PhotoView photoView, ImageView closeImage, AppCompatImageView backImage,
      RecyclerView recyclerView, CenterTextView retryText, TextView titleText, TextView statusText,
      TextView shareText, CenterTextView saveText, TextView tipText) {
    // The local-field count comes from the subclass and tells ViewDataBinding how many observed
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.resultLayout = resultLayout;
    this.imageView = imageView;
    this.shareImage = shareImage;
    this.photoView = photoView;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.retryText = retryText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.shareText = shareText;
    this.saveText = saveText;
    this.tipText = tipText;
  }

  @Nullable
  public TaskDetailsBean getTask() {
    return mTask;
  }

  public abstract void setTask(@Nullable TaskDetailsBean task);
}
