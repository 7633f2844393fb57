/*
 * Declares one content text view and a bindable FreeExampleBean variable for an example item; a
 * subclass implements setExample.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.FreeExampleBean;

public abstract class ItemFreeExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @Bindable
  public FreeExampleBean mExample;


  @Nullable

  public FreeExampleBean getExample() {

      return mExample;

  }

  /**
   * The content view is stored once in a final field, and the local field count goes to the parent
   * unchanged.
   */
  public ItemFreeExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setExample(@Nullable FreeExampleBean example);
}
