/*
 * Abstract binding for a course item with title, subtitle and footer texts, a ShapeableImageView
 * cover and a LinearLayoutCompat tag container, plus a bindable CourseBean. Subclasses provide the
 * views and implement setCourse, which pushes the bean into them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.CourseBean;

public abstract class ItemCourse2Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final TextView footerText;

  @Bindable
  public CourseBean mCourse;


  /**
   * Returns the stored course, which is null until setCourse runs or the field is written
   * directly.
   */
  @Nullable

  public CourseBean getCourse() {

      return mCourse;

  }

  public ItemCourse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ShapeableImageView coverImage, TextView subtitleText,
      LinearLayoutCompat tagLayout, TextView footerText) {
    // The parameter order is title, cover, subtitle, tag layout, footer. Three of these are
    // TextViews, so a swapped argument still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.footerText = footerText;
  }

  public abstract void setCourse(@Nullable CourseBean course);
}
