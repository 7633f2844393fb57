/*
 * Holds the three views of the registration task state dialog that other code reads: a close image
 * and two text buttons. A concrete binding finds these views in the inflated layout and passes
 * them to the constructor, which stores them in final public fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_registration_task_state.
 */
public abstract class DialogRegistrationTaskStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView questionButton;

  public DialogRegistrationTaskStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView confirmButton,
      TextView questionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.questionButton = questionButton;
  }
}
