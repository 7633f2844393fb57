/*
 * Base binding for a list row that shows a MyViewState through two ImageViews, with further views
 * kept in the subclass. getViewState returns whatever was last stored, or null, and setViewState
 * is left to a subclass, which stores the state and schedules the rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.MyViewState;

public abstract class ItemMyBinding extends ViewDataBinding {
  /**
   * Taken from slot 4 of the bindings array, which holds the view the layout registers by id.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Starts null; it is written by the subclass setter.
   */
  @Bindable
  public MyViewState mViewState;

  public ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Nullable
  public MyViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewState(@Nullable MyViewState viewState);
}
