/*
 * Declares the view references and two bindable variables, a selection flag and a style, for a
 * style item in a linear list; a subclass supplies the setters and the binding logic.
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
import com.template.cut.base.AIStyleBean;

public abstract class ItemCreationConfigureStylesLinearBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View itemView;

  @Bindable
  public Boolean mSelect;

  @Nullable
  public Boolean getSelect() {
      return mSelect;
  }

  @Bindable
  public AIStyleBean mStyle;


  @Nullable

  public AIStyleBean getStyle() {

      return mStyle;

  }

  /**
   * The subclass locates the views and passes them in, and each is stored once in a final field;
   * the local field count is forwarded unchanged to the parent.
   */
  public ItemCreationConfigureStylesLinearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView coverView,
      TextView titleView, View itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverView = coverView;
    this.titleView = titleView;
    this.itemView = itemView;
  }

  public abstract void setSelect(@Nullable Boolean select);

  public abstract void setStyle(@Nullable AIStyleBean style);
}
