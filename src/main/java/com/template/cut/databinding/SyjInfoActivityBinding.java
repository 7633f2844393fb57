/*
 * Declares the info screen's binding with handles for an included title bar binding, two text
 * views and a video player widget. It also declares two bindable variables, a view model and a
 * ClickProxy.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.SyjInfoActivity;
import com.template.cut.ui.activity.SyjInfoViewModel;
import com.template.cut.widght.FirstVideoIjk;

public abstract class SyjInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final FirstVideoIjk videoPlayer;

  @Bindable
  public SyjInfoViewModel mViewModel;

  @Bindable
  public SyjInfoActivity.ClickProxy mClickProxy;

  /**
   * Receives the mapped views from a subclass constructor and stores them in the final fields;
   * _localFieldCount sets how many observable slots ViewDataBinding reserves.
   */
  public SyjInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseTitleBinding titleBar, TextView textFirst, TextView textSecond,
      FirstVideoIjk videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.videoPlayer = videoPlayer;
  }
}
