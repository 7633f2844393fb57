/*
 * Holds the views of a sales details layout (a Banner, a shaped image, an included title bar and
 * three text views) and two bindable variables, a SalesDetailsViewModel and a
 * SalesDetailsActivity.ClickProxy, that the layout's expressions read. No setters are declared
 * here.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.sale.SalesDetailsActivity;
import com.template.cut.ui.sale.SalesDetailsViewModel;
import com.youth.banner.Banner;

public abstract class SalesDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * The included title layout comes as its own binding object, so its views are reached through
   * baseTitle's fields and not directly from this class.
   */
  @NonNull
  public final IncludeBaseTitleBinding baseTitle;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  public SalesDetailsViewModel viewModel;

  @Bindable
  public SalesDetailsActivity.ClickProxy clickProxy;

  /**
   * Stores the views found in the inflated layout; _localFieldCount tells the base class how many
   * observable slots to reserve for this layout.
   */
  public SalesDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ShapeableImageView shapeImage, IncludeBaseTitleBinding baseTitle,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.shapeImage = shapeImage;
    this.baseTitle = baseTitle;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
