/*
 * Declares what the task details screen binds to: one exposed view and three bindable variables
 * (state holder, click proxy, image adapter). The setters are abstract, so the concrete binding
 * can set its own dirty bit and request a rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.adapter.TaskDetailsImageAdapter;
import com.template.cut.ui.activity.TaskDetailsActivity;
import com.template.cut.ui.activity.TaskDetailsStates;

/**
 * Binding of layout/activity_task_details.
 */
public abstract class ActivityTaskDetailsBinding extends ViewDataBinding {
  /**
   * Public so the screen can reach this view directly; the concrete binding also attaches its
   * click listener.
   */
  @NonNull
  public final TextView tvGotoTikTok;

  @Bindable
  protected TaskDetailsStates mVm;

  @Bindable
  protected TaskDetailsActivity.ClickProxy mClickProxy;

  @Bindable
  protected TaskDetailsImageAdapter mAdapter;

  /**
   * The view arrives already resolved from the inflated layout; the local field count goes to the
   * base class, which sizes its observable registrations by it.
   */
  public ActivityTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGotoTikTok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGotoTikTok = tvGotoTikTok;
  }

  /**
   * Each getter below returns whatever its setter last stored, or null before any call.
   */
  public abstract void setVm(@Nullable TaskDetailsStates vm);

  @Nullable
  public TaskDetailsStates getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable TaskDetailsActivity.ClickProxy clickProxy);

  @Nullable
  public TaskDetailsActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setAdapter(@Nullable TaskDetailsImageAdapter adapter);

  @Nullable
  public TaskDetailsImageAdapter getAdapter() {
    return mAdapter;
  }
}
