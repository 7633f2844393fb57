/*
 * Base binding for a text list item with two TextViews and one bindable SYJAiTaskInfo. setTaskInfo
 * is abstract for an implementation to store the value and rebind, and getTaskInfo returns the
 * stored mTaskInfo, which is null until something sets it.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.SYJAiTaskInfo;

public abstract class SyjAiTxtRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Read back through getTaskInfo; nothing in this class assigns it.
   */
  @Bindable
  public SYJAiTaskInfo mTaskInfo;

  public SyjAiTxtRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setTaskInfo(@Nullable SYJAiTaskInfo taskInfo);

    @Nullable
    public SYJAiTaskInfo getTaskInfo() {
        return mTaskInfo;
    }
}
