/*
 * Abstract base for the image-to-text layout binding. It holds the @Bindable view model and click
 * proxy and returns them through getters, while a subclass implements the setters that store them
 * and schedule a rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.ImageToTextActivity;
import com.template.cut.ui.activity.ImageToTextStates;

/**
 * Binding of layout/activity_image_to_text.
 */
public abstract class ActivityImageToTextBinding extends ViewDataBinding {
  @Bindable
  protected ImageToTextStates mViewModel;

  @Bindable
  protected ImageToTextActivity.ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ActivityImageToTextBindingImpl passes six.
   */
  public ActivityImageToTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ImageToTextStates viewModel);

  @Nullable
  public ImageToTextStates getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable ImageToTextActivity.ClickProxy clickProxy);

  @Nullable
  public ImageToTextActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
