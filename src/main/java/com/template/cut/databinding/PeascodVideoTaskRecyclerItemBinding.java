/*
 * Abstract binding for a video task list item bound to one task info object. The generated
 * subclass supplies setTask, while getTask only returns mTask, which stays null until a task is
 * set.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.PeascodOfficeTaskInfo;

public abstract class PeascodVideoTaskRecyclerItemBinding extends ViewDataBinding {



        @Bindable
        public PeascodOfficeTaskInfo mTask;

        public PeascodVideoTaskRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
    public abstract void setTask(@Nullable com.template.cut.base.PeascodOfficeTaskInfo Task);

    @Nullable
    public com.template.cut.base.PeascodOfficeTaskInfo getTask() {
        return mTask;
    }

}
