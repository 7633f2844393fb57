/*
 * Abstract data-binding base for the login screen that keeps three views and four bindable
 * variables. ActivityLoginBindingImpl passes these views in from its mapped bindings array and
 * declares its remaining views itself.
 */
package com.template.cut.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.LoginActivity;
import com.template.cut.ui.activity.LoginRequest;
import com.template.cut.ui.activity.LoginStates;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public LoginStates mStates;

  @Bindable
  public LoginRequest mRequest;

  @Bindable
  public LoginActivity.ClickProxy mClickProxy;

  /**
   * A SpannableString lets styled spans reach the privacy text view; ActivityLoginBindingImpl
   * hands it to a custom privacyText adapter when bit 0x40 or a full rebind is dirty.
   */
  @Bindable
  public SpannableString mPrivacyText;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, ShapeableImageView avatarView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.avatarView = avatarView;
    this.titleView = titleView;
  }
}
