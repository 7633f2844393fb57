/*
 * Holds the views of a dialog layout: a ConstraintLayout, two image views, a shaped image and a
 * confirm text view. No bindable variables are declared, so callers set content and click handling
 * directly on these fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShowRecommendDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * The text view named for confirming; no listener is attached here, so any click handling is set
   * by the caller.
   */
  @NonNull
  public final TextView tvDialogConfirm;

  public ShowRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage,
      ShapeableImageView shapeImage, TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shapeImage = shapeImage;
    this.tvDialogConfirm = tvDialogConfirm;
  }
}
