/*
 * Declares the views of one row in a people list on the task details page (a container plus two
 * text views) and a bindable people bean whose setter a concrete binding implements to fill the
 * row.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.CloudCutTaskDetailsPeopleBean;

public abstract class CloudCutTaskDetailsLimitRecyclerItemBinding extends ViewDataBinding {

  @Bindable
  public CloudCutTaskDetailsPeopleBean mPeopleBean;
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView countText;

  /**
   * The views arrive already resolved; the constructor only stores them after the base class
   * records the field count.
   */
  public CloudCutTaskDetailsLimitRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, TextView nameText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.countText = countText;
  }

  public abstract void setPeopleBean(@Nullable CloudCutTaskDetailsPeopleBean peopleBean);

}
