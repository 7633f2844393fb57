/*
 * Holds the views and bindable view model of a task list page that has an empty-state image and
 * text, a pull-to-refresh container and a list. The subclass takes these views from its mapped
 * view array and passes them to the constructor, which stores them as given.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.ui.fragment.TaskChildViewModel;

public abstract class TaskChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyTask;

  @NonNull
  public final RecyclerView rvTaskChild;

  @NonNull
  public final SmartRefreshLayout srlTaskChild;

  @NonNull
  public final TextView tvEmptyTask;

  /**
   * Set by the subclass's setViewModel when the vm variable id is supplied; starts null.
   */
  @Bindable
  public TaskChildViewModel mViewModel;

  public TaskChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyTask, RecyclerView rvTaskChild, SmartRefreshLayout srlTaskChild,
      TextView tvEmptyTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyTask = ivEmptyTask;
    this.rvTaskChild = rvTaskChild;
    this.srlTaskChild = srlTaskChild;
    this.tvEmptyTask = tvEmptyTask;
  }
}
