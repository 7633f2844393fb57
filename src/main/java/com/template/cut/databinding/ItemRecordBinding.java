/*
 * Base binding for a record row with an icon and title, time and status TextViews, bound to a
 * WxSubmitRecordState. The constructor stores the four views as given. getRecordState returns
 * mRecordState, which is null until a value is stored, and setRecordState is left to a subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.WxSubmitRecordState;

public abstract class ItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public WxSubmitRecordState mRecordState;


  @Nullable

  public WxSubmitRecordState getRecordState() {

      return mRecordState;

  }

  /**
   * Views arrive in the order icon, title, time, status, and they are stored under those names
   * without any checks.
   */
  public ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView timeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public abstract void setRecordState(@Nullable WxSubmitRecordState recordState);
}
