/*
 * Abstract binding for an item with one text view and a bindable ChangeTextInner2State. Subclasses
 * provide the view and implement setTextState.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.ChangeTextInner2State;

public abstract class ItemCopyWiritingBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass setter, and returned as is by getTextState.
   */
  @Bindable
  public ChangeTextInner2State mTextState;


  /**
   * Returns the stored state, which is null until it is set.
   */
  @Nullable

  public ChangeTextInner2State getTextState() {

      return mTextState;

  }

  public ItemCopyWiritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setTextState(@Nullable ChangeTextInner2State textState);
}
