/*
 * Base binding for the motion video generate screen that exposes only an included title bar plus a
 * bindable view model and click proxy; the constructor stores the title binding and passes the
 * rest to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity;
import com.template.cut.ui.activity.PeascodMotionVideoGenerateViewModel;

public abstract class PeascodMotionVideoGenerateActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseTitleBinding titleInclude;

  @Bindable
  public PeascodMotionVideoGenerateViewModel viewModel;

  @Bindable
  public PeascodMotionVideoGenerateActivity.ClickProxy clickProxy;

  public PeascodMotionVideoGenerateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseTitleBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInclude = titleInclude;
  }

}
