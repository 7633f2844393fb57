/*
 * Binding for the invite-friends dialog, holding wechatImage, qqImage, a close image, a button row
 * and a title. It declares no layout variables, so it only gives typed access to views passed into
 * the constructor. The constructor forwards the observed-field count to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView titleText;

  public DialogInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wechatImage, ImageView qqImage, ImageView closeImage,
      LinearLayoutCompat buttonLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wechatImage = wechatImage;
    this.qqImage = qqImage;
    this.closeImage = closeImage;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }
}
