/*
 * Declares the views and bindable variables of the publish screen's binding: a CommonVideoPlayer,
 * two TextViews and an included title bar, plus a view model and a click proxy. A subclass
 * supplies the final view fields through the protected constructor and must implement setVm and
 * setClick. The getters just return mVm and mClick, which stay null until the setters store
 * values.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.TaskVideoPublishActivity;
import com.template.cut.ui.activity.TaskVideoPublishViewModel;
import com.template.cut.widght.CommonVideoPlayer;

/**
 * Publishing a task video: the video plays, with its title and the task, and the way to Douyin.
 */
public abstract class TaskVideoPublishActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonVideoPlayer videoPlayer;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView tvTaskDetails;

    @NonNull
    public final IncludeBaseTitleBinding includeTitle;

    /**
     * Protected so the subclass setter can assign it directly. getVm returns it unchanged.
     */
    @Bindable
    protected TaskVideoPublishViewModel mVm;

    @Bindable
    protected TaskVideoPublishActivity.ClickProxy mClick;

    /**
     * _localFieldCount goes straight to ViewDataBinding and must match the number of observable
     * slots the subclass registers.
     */
    protected TaskVideoPublishActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonVideoPlayer videoPlayer, TextView tvVideoTitle, TextView tvTaskDetails, IncludeBaseTitleBinding includeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.tvVideoTitle = tvVideoTitle;
        this.tvTaskDetails = tvTaskDetails;
        this.includeTitle = includeTitle;
    }

    /**
     * The implementation is expected to store the value in mVm and request a rebind. getVm depends
     * only on that field.
     */
    public abstract void setVm(@Nullable TaskVideoPublishViewModel vm);

    @Nullable
    public TaskVideoPublishViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable TaskVideoPublishActivity.ClickProxy click);

    @Nullable
    public TaskVideoPublishActivity.ClickProxy getClick() {
        return mClick;
    }
}
