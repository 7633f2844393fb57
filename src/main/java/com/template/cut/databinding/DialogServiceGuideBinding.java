/*
 * Holds the countdown text, skip image and consult text of the service guide dialog in final
 * public fields. A subclass that has found these views in the inflated layout passes them to the
 * constructor, which first forwards the component, root and field count to ViewDataBinding.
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
 * Binding of layout/dialog_service_guide.
 */
public abstract class DialogServiceGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TextView consultButton;

  public DialogServiceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdownText,
      ImageView skipButton,
      TextView consultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownText = countdownText;
    this.skipButton = skipButton;
    this.consultButton = consultButton;
  }
}
