/*
 * Declares the motion-video making binding that a subclass completes. Only the example list and
 * the recording panel are exposed as public fields, while the view model and click proxy sit in
 * protected bindable fields. The abstract setters must store into mViewModel and mClickProxy,
 * which the getters return unchanged, null until a setter has run.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.ui.activity.PeascodMotionVideoMakeActivity;
import com.template.cut.ui.activity.PeascodMotionVideoMakeViewModel;

/**
 * Making a motion video: the chosen picture, the example pictures, the ways to give it a voice,
and the recording panel.
 */
public abstract class PeascodMotionVideoMakeActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout recordLayout;

    @Bindable
    protected PeascodMotionVideoMakeViewModel mViewModel;

    @Bindable
    protected PeascodMotionVideoMakeActivity.ClickProxy mClickProxy;

    /**
     * The two views arrive already cast from the subclass's binding array; _localFieldCount tells
     * ViewDataBinding how many observed fields to reserve.
     */
    protected PeascodMotionVideoMakeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ConstraintLayout recordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recordLayout = recordLayout;
    }

    public abstract void setViewModel(@Nullable PeascodMotionVideoMakeViewModel viewModel);

    @Nullable
    public PeascodMotionVideoMakeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable PeascodMotionVideoMakeActivity.ClickProxy clickProxy);

    @Nullable
    public PeascodMotionVideoMakeActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
