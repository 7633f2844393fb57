/*
 * Base binding for a picture list item with one bindable String, mUrl. setUrl is abstract so the
 * implementation can mark the value dirty, and getUrl returns whatever was last stored.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShortVideoPicRecyclerItemBinding extends ViewDataBinding {
  @Bindable
  public String mUrl;

  public ShortVideoPicRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }
}
