/*
 * Declares the single-video result screen's views (root layout, an ImagViewStroke image and two
 * title texts) and bindable slots for SingleVideoStates and a view model.
 * ActivityVideoCuttingSingleResultBindingImpl supplies these views from the inflated layout and
 * pushes state values into them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.SingleVideoStates;
import com.template.cut.ui.activity.VideoCuttingSingleResultViewModel;
import com.template.cut.ui.view.ImagViewStroke;

public abstract class ActivityVideoCuttingSingleResultBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImagViewStroke strokeImage;

  @NonNull
  public final TextView exportTitle;

  @NonNull
  public final TextView renderTitle;

  @Bindable
  public SingleVideoStates mStates;

  @Bindable
  public VideoCuttingSingleResultViewModel mViewModel;

  /**
   * exportTitle and renderTitle share the TextView type, so callers must pass them in declared
   * order. The subclass passes bindings[4] first and bindings[3] second.
   */
  public ActivityVideoCuttingSingleResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImagViewStroke strokeImage,
      TextView exportTitle, TextView renderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.strokeImage = strokeImage;
    this.exportTitle = exportTitle;
    this.renderTitle = renderTitle;
  }
}
