/*
 * Binding for a dialog with a title, an EditText for a code, and close, confirm and cancel
 * controls. It also carries two layout variables, the dialog states and its click proxy. Views
 * arrive already resolved through the constructor and are kept in final fields. The variables stay
 * null until a subclass or caller sets them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.CdkDialog;
import com.template.cut.dialog.CdkStates;

public abstract class DialogCdkBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @Bindable
  public CdkStates mStates;

  @Bindable
  public CdkDialog.ClickProxy mClickProxy;

  public DialogCdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText codeInput, ImageView closeImage, TextView confirmText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }
}
