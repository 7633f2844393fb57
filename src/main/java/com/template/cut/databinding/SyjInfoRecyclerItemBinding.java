/*
 * Declares the binding for one info list item: two shaped image views, two text views, and a
 * bindable info bean held in mInfo. The views are handed in by a subclass constructor after layout
 * mapping.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.SYJInfoBean;

public abstract class SyjInfoRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * The item's sole bindable variable, read back by getInfo.
   */
  @Bindable
  public SYJInfoBean mInfo;

  public SyjInfoRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageFirst, ShapeableImageView imageSecond, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setInfo(@Nullable SYJInfoBean info);

    @Nullable
    public SYJInfoBean getInfo() {
        return mInfo;
    }
}
