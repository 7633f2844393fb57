/*
 * Abstract binding for a horizontal task item with a title text and a subtitle text, plus a
 * bindable CloudCutTaskBean. Subclasses provide the views and implement setTask.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.CloudCutTaskBean;

public abstract class ItemCloudCutTaskHorizontalRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CloudCutTaskBean mTask;


  /**
   * Returns the field as it stands. It is null until setTask runs or the public field is written
   * directly.
   */
  @Nullable

  public CloudCutTaskBean getTask() {

      return mTask;

  }

  public ItemCloudCutTaskHorizontalRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTask(@Nullable CloudCutTaskBean task);
}
