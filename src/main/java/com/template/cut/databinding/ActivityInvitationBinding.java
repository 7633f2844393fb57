/*
 * Abstract data-binding base for the invitation screen, holding eight view references and three
 * bindable variables. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores each view argument in the field of the same name. The view
 * fields are final, so they are fixed once the binding is built.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.InvitationActivity;
import com.template.cut.ui.activity.InvitationRequest;
import com.template.cut.ui.activity.InvitationStates;

public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout createBmp;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView actionView;

  /**
   * mRequest, mStates and mClickProxy start null and are not set by this class; the constructor
   * fills only the view fields.
   */
  @Bindable
  public InvitationRequest mRequest;

  @Bindable
  public InvitationStates mStates;

  @Bindable
  public InvitationActivity.ClickProxy mClickProxy;

  /**
   * The eight views arrive by position after _localFieldCount, in the same order as the fields,
   * and each is stored without a null check.
   */
  public ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout createBmp, TextView titleView,
      ShapeableImageView avatarView, TextView nameView, TextView codeView, ImageView iconView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.createBmp = createBmp;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.codeView = codeView;
    this.iconView = iconView;
    this.actionView = actionView;
  }
}
