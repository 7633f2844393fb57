/*
 * Declares the abstract binding for a verification screen with a text input. It keeps final
 * references to the root layout, the edit text, the included title bar binding, three
 * CenterTextView views and two text views. It also exposes bindable view model and click proxy
 * slots for a subclass to fill. Nothing here reads those slots or wires listeners; the constructor
 * only stores what it is given.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.cloudcut.CloudCutVerityActivity;
import com.template.cut.ui.cloudcut.CloudCutVerityViewModel;

public abstract class CloudCutVerityActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @NonNull
  public final CenterTextView leftButton;

  @NonNull
  public final CenterTextView rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CenterTextView submitButton;

  @Bindable
  public CloudCutVerityViewModel mViewModel;

  @Bindable
  public CloudCutVerityActivity.ClickProxy mClickProxy;

  /**
   * The view arguments arrive already resolved from the inflated layout, and _localFieldCount goes
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public CloudCutVerityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText editText, IncludeBaseTitleBinding titleBar,
      CenterTextView leftButton, CenterTextView rightButton, TextView titleText,
      TextView subtitleText, CenterTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.titleBar = titleBar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
  }
}
