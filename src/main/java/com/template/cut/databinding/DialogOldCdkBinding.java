/*
 * Binding for a dialog with a title, a code EditText, close and confirm controls and a
 * tvDialogToContact text. Unlike DialogCdkBinding it has no cancel text and no layout variables,
 * so the owning code must attach any behaviour to these views directly.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOldCdkBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tvDialogToContact;

  public DialogOldCdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText codeInput, ImageView closeImage, TextView confirmText,
      TextView tvDialogToContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.tvDialogToContact = tvDialogToContact;
  }
}
