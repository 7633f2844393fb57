/*
 * Declares references to five views (title, subtitle, cover, amount and status) and a bindable
 * DistrDataStates variable for an item; a subclass implements setStates.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.fragment.DistrDataStates;

public abstract class ItemDistrViewdataBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView statusView;

  @Bindable
  public DistrDataStates mStates;

  @Nullable
  public DistrDataStates getStates() {
      return mStates;
  }

  /**
   * The subclass locates the views and passes them in. They are stored once in final fields, so
   * the same instances stay bound for the life of this object.
   */
  public ItemDistrViewdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ShapeableImageView coverView, TextView amountView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.coverView = coverView;
    this.amountView = amountView;
    this.statusView = statusView;
  }

  public abstract void setStates(@Nullable DistrDataStates states);
}
