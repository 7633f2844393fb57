/*
 * Binding for the invitation-code dialog: a title, an EditText for the code, a close image and a
 * confirm text. Unlike DialogCdkBinding it has no cancel control. The InvitationStates and click
 * proxy variables are public and not set by the constructor, so they stay null until assigned.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.InvitationCodeDialog;
import com.template.cut.dialog.InvitationStates;

public abstract class DialogInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @Bindable
  public InvitationStates mStates;

  @Bindable
  public InvitationCodeDialog.ClickProxy mClickProxy;

  public DialogInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText codeInput, ImageView closeImage, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
  }
}
