/*
 * Abstract binding for a ConstraintLayout item holding a ShapeableImageView and two text views. It
 * has no bindable variables, so content reaches these views only through code that uses the public
 * fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImgRecordGridRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ImgRecordGridRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView imageView,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses must pass the views in the order root layout, image, primary text, secondary
    // text, which differs from the order of the field declarations.
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
