/*
 * Binding for the privacy dialog, holding title, cancel and confirm texts plus four layout
 * variables. Besides the view model and click proxy, it carries a SpannableString of content and a
 * plain String for a link. All four variables stay null until assigned, because the constructor
 * only stores views.
 */
package com.template.cut.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.PrivacyDialog;
import com.template.cut.dialog.PrivacyViewModel;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @Bindable
  public PrivacyViewModel mViewModel;

  @Bindable
  public PrivacyDialog.ClickProxy mClickProxy;

  @Bindable
  public SpannableString mContentText;

  @Bindable
  public String mLinkText;

  public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
