/*
 * Holds the views of an expandable list item (a title row layout, a fold icon, a nested child list
 * and a name label) together with the TaskBean it shows. The subclass implements setTask; getTask
 * returns mTask as last stored, which is null until set.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.base.TaskBean;

public abstract class TaskTitleRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView ivItemFold;

  /**
   * Only the reference is stored; this class sets no adapter or data on the nested list.
   */
  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final TextView tvTaskName;

  @Bindable
  public TaskBean mTask;

  public TaskTitleRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView ivItemFold, RecyclerView childRecycler, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.ivItemFold = ivItemFold;
    this.childRecycler = childRecycler;
    this.tvTaskName = tvTaskName;
  }

  public abstract void setTask(@Nullable TaskBean task);

    @Nullable
    public TaskBean getTask() {
        return mTask;
    }
}
