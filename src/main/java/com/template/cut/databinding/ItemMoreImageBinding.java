/*
 * Base binding for an item layout that shows a shapeable image and is bound to a MoreImageData. It
 * holds the image view reference and the bound value, and leaves setMoreImageData to a subclass,
 * which stores the value and schedules the rebind.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.fragment.MoreImageData;

public abstract class ItemMoreImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeImage;

  @Bindable
  public MoreImageData mMoreImageData;


  @Nullable

  public MoreImageData getMoreImageData() {

      return mMoreImageData;

  }

  public ItemMoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeImage = shapeImage;
  }

  /**
   * Implementations are expected to store the value and request a rebind rather than touch views
   * directly.
   */
  public abstract void setMoreImageData(@Nullable MoreImageData moreImageData);
}
