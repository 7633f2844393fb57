/*
 * Holds a list item's title TextView and the TaskChildBean it shows. The subclass implements
 * setTaskChild and decides how the bean reaches the view, while getTaskChild returns mTaskChild as
 * it stands, null if never set.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.TaskChildBean;

public abstract class TaskRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  public TaskChildBean mTaskChild;

  public TaskRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTaskChild(@Nullable TaskChildBean taskChild);

    @Nullable
    public TaskChildBean getTaskChild() {
        return mTaskChild;
    }
}
