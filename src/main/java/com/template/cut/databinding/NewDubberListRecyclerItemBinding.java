/*
 * Declares the row binding for a list item with a rounded avatar image, a title text and a
 * bindable DubberListState. Subclasses supply setDubberListState, and getDubberListState returns
 * whatever mDubberListState currently holds, null until it is assigned.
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
import com.template.cut.base.DubberListState;

public abstract class NewDubberListRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ShapeableImageView avatarImage;
  @NonNull
  public final TextView titleText;
  @Bindable
  public DubberListState mDubberListState;

  /**
   * Keeps the three views passed in; the int is the number of observable local fields handed to
   * the base binding.
   */
  public NewDubberListRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView avatarImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  public abstract void setDubberListState(@Nullable DubberListState dubberListState);

    @Nullable
    public DubberListState getDubberListState() {
        return mDubberListState;
    }
}
