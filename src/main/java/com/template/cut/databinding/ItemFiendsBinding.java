/*
 * Declares the name and avatar view references and a bindable FriendsData variable for a list
 * item; a subclass implements setFriends.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.FriendsData;

public abstract class ItemFiendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeableImageView avatarView;

  @Bindable
  public FriendsData mFriends;


  @Nullable

  public FriendsData getFriends() {

      return mFriends;

  }

  /**
   * Both views are located by the subclass and stored in final fields here, so they are available
   * as soon as the object exists, before any data is set.
   */
  public ItemFiendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, ShapeableImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.avatarView = avatarView;
  }

  public abstract void setFriends(@Nullable FriendsData friends);
}
