/*
 * Declares the binding for a single image item, which holds its image URL in a bindable field. The
 * subclass implements the setter so that a change marks the view for rebinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionImgRecyclerItemBinding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  public QuestionImgRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
}
