/*
 * Holds the six course-row views as public final fields that outside code can use directly, plus
 * the bound course in mItem. A concrete subclass supplies setItem to store the course and schedule
 * view updates; getItem returns what was last stored, or null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.MaterialCollegeCourseBean;

/**
 * Base binding of one course row: cover, title, subtitle, prices and sales of the bound course.
 */
public abstract class CollegeCourseRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView actualPriceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected MaterialCollegeCourseBean mItem;

  /**
   * The views arrive already found by the subclass. Five parameters share the TextView type, so
   * passing them in another order would still compile but bind text to the wrong views.
   */
  public CollegeCourseRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView coverImage, TextView actualPriceText,
      TextView originalPriceText, TextView salesText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.actualPriceText = actualPriceText;
    this.originalPriceText = originalPriceText;
    this.salesText = salesText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable MaterialCollegeCourseBean item);

  @Nullable
  public MaterialCollegeCourseBean getItem() {
    return mItem;
  }
}
