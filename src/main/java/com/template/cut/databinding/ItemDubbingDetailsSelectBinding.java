/*
 * Declares references to six views of a selectable item (title, icon, root layout, cover, subtitle
 * and count) plus a bindable ClassificationIdList variable; a subclass implements
 * setClassificationIds.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.ClassificationIdList;

public abstract class ItemDubbingDetailsSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @Bindable
  public ClassificationIdList mClassificationIds;

  /**
   * Returns null until a value has been assigned to the field.
   */
  @Nullable
  public ClassificationIdList getClassificationIds() {
      return mClassificationIds;
  }

  /**
   * Each located view is stored in a final field, so the references can be read directly from
   * outside but not replaced after construction.
   */
  public ItemDubbingDetailsSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, ImageView iconView, ConstraintLayout rootLayout,
      ShapeableImageView coverView, TextView subtitleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.coverView = coverView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public abstract void setClassificationIds(@Nullable ClassificationIdList classificationIds);
}
