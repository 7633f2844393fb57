/*
 * Binding for one task row in a list, exposing the cover, title and subtitle views plus the item
 * being shown. The item is read with getItem and set through the abstract setItem, which a
 * subclass must implement.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.CutTaskListBean;

public abstract class CutTaskRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public CutTaskListBean mItem;

  public CutTaskRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Nullable
  public CutTaskListBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable CutTaskListBean item);
}
