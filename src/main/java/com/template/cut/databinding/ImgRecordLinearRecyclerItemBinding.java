/*
 * Abstract binding for an item with an image, three text views and a ConstraintLayout root, plus a
 * bindable AiImgTaskBean. Subclasses supply the views through the constructor and implement
 * setTaskBean, which decides how the bean reaches the views.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.AiImgTaskBean;

public abstract class ImgRecordLinearRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setTaskBean.
   */
  @Bindable
  public AiImgTaskBean taskBean;

  public ImgRecordLinearRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView imageView,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor order is root, image, title, subtitle, detail. Callers must match it,
    // because every text slot has the same TextView type and a swap would still compile.
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  /**
   * The implementation decides whether setting the bean marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setTaskBean(@Nullable AiImgTaskBean taskBean);
}
