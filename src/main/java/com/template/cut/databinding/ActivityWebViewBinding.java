/*
 * Declares the web screen's root layout and bindable slots for WebStates and a click proxy.
 * ActivityWebViewBindingImpl creates the web view and title bar itself and fills these slots
 * through setStates and setClickProxy.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.WebActivity;
import com.template.cut.ui.activity.WebStates;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public WebStates mStates;

  @Bindable
  public WebActivity.ClickProxy mClickProxy;

  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
