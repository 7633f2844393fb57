/*
 * Declares the view binding for the first screen: three bindable variables (a view model, a state
 * and a click proxy) and three views, a pair of TextViews and a FirstVideoIjk. The constructor
 * passes the root and the count of watched fields up to ViewDataBinding and stores the views; a
 * subclass sets the variables.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.FirstActivity;
import com.template.cut.ui.activity.FirstActivityState;
import com.template.cut.widght.FirstVideoIjk;

import viewmodel.FirstViewModel;

public abstract class ActivityFirstBinding extends ViewDataBinding {
  @Bindable
  public FirstViewModel mViewModel;

  @Bindable
  public FirstActivityState mState;

  @Bindable
  public FirstActivity.ClickProxy mClickProxy;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FirstVideoIjk videoView;

  public ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, FirstVideoIjk videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.videoView = videoView;
  }
}
