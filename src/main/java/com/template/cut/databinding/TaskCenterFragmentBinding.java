/*
 * Declares the view fields and bindable variables for the task center layout, used by its
 * implementing subclass. The constructor stores views that the subclass has pulled out of its
 * mapped view array: a top image, a menu container, a task list, a help text and a title text. The
 * view model and click proxy fields start null and are set through the subclass's setVariable and
 * setters.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.fragment.TaskCenterFragment;
import com.template.cut.ui.fragment.TaskCenterViewModel;

public abstract class TaskCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseTop;

  @NonNull
  public final LinearLayoutCompat llCourseCenterMenu;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvCutHelp;

  @NonNull
  public final TextView tvTaskTitle;

  @Bindable
  public TaskCenterViewModel mViewModel;

  @Bindable
  public TaskCenterFragment.ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observable slots the parent tracks; the subclass passes 0,
   * so no LiveData is watched for this layout.
   */
  public TaskCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseTop, LinearLayoutCompat llCourseCenterMenu, RecyclerView rvTask,
      TextView tvCutHelp, TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseTop = ivCourseTop;
    this.llCourseCenterMenu = llCourseCenterMenu;
    this.rvTask = rvTask;
    this.tvCutHelp = tvCutHelp;
    this.tvTaskTitle = tvTaskTitle;
  }
}
