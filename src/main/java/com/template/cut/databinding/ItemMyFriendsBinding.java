/*
 * Base binding for a friend row with an avatar image and a name TextView, tied to a FriendsData
 * value. getFriendsData returns the last stored value, or null before any set, and setFriendsData
 * is left to a subclass.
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

public abstract class ItemMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Backing field for getFriendsData, which starts as null.
   */
  @Bindable
  public FriendsData mFriendsData;


  @Nullable

  public FriendsData getFriendsData() {

      return mFriendsData;

  }

  public ItemMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setFriendsData(@Nullable FriendsData friendsData);
}
