/*
 * Declares the gif view reference and two bindable values, an emotion state and a player flag, for
 * a mood item. Only the emotion has an abstract setter, so the public player field is set directly
 * or by a subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.DubbingDetailsAudiosState;

public abstract class ItemMoodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifView;

  @Bindable
  public DubbingDetailsAudiosState mEmotion;


  @Nullable

  public DubbingDetailsAudiosState getEmotion() {

      return mEmotion;

  }

  @Bindable
  public Boolean player;

  public ItemMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gifView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
  }

  public abstract void setEmotion(@Nullable DubbingDetailsAudiosState emotion);
}
