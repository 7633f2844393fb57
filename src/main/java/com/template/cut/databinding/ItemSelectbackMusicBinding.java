/*
 * Base binding for a background music row with a cover image and name, author and time TextViews,
 * tied to a BackMusicState. The constructor stores the four views in the given order. Storing the
 * state and scheduling the rebind are left to setMusicState in a subclass, and this class has no
 * getter for mMusicState.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.BackMusicState;

public abstract class ItemSelectbackMusicBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  /**
   * Null until a subclass stores a state through setMusicState.
   */
  @Bindable
  public BackMusicState mMusicState;

  public ItemSelectbackMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, TextView nameText, TextView authorText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.authorText = authorText;
    this.timeText = timeText;
  }

  /**
   * Implementations take a nullable state, so the bound views must tolerate a null value.
   */
  public abstract void setMusicState(@Nullable BackMusicState musicState);
}
