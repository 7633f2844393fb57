/*
 * Abstract binding for a style grid item, a ConstraintLayout with an indicator view, plus a
 * bindable AIStyleBean. Subclasses supply the views and implement setStyle.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.AIStyleBean;

public abstract class ItemCreationConfigureStylesGridBinding extends ViewDataBinding {
  @NonNull
  public final View indicatorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public AIStyleBean mStyle;


  /**
   * Returns the stored style, which is null until it is set.
   */
  @Nullable

  public AIStyleBean getStyle() {

      return mStyle;

  }

  public ItemCreationConfigureStylesGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View indicatorView) {
    // Subclasses pass the root layout first and the indicator view second.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
  }

  public abstract void setStyle(@Nullable AIStyleBean style);
}
