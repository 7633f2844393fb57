/*
 * Declares the about screen's binding: a final reference to the logo image, plus two bindable
 * slots, the click proxy and the screen states, which subclasses fill through their setters.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.AboutActivity;
import com.template.cut.ui.activity.AboutStates;

@SuppressWarnings("unchecked")
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView logoImage;

  @Bindable
  public AboutActivity.ClickProxy mClickProxy;

  @Bindable
  public AboutStates mAboutStates;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }
}
