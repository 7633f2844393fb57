/*
 * Abstract binding for a task list screen that keeps view references, including an included title
 * bar, plus bindable slots for a data request, refresh and load-more listeners, a list adapter and
 * a click proxy. The two listener setters are declared abstract, so a subclass decides how they
 * take effect.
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

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.template.cut.adapter.HomeFragmentDataAdapter;
import com.template.cut.ui.activity.MyTaskDataRequest;
import com.template.cut.ui.activity.MyTaskListActivity;

public abstract class MyTaskListActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    /**
     * The title bar comes from an included layout, so it is held as its own binding object rather
     * than as a plain view.
     */
    @NonNull
    public final IncludeBaseTitleBinding titleBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView rightText;
    /**
     * All five bindable fields start null until a subclass or caller sets them.
     */
    @Bindable
    public MyTaskDataRequest mDataRequest;
    @Bindable
    public OnRefreshListener mTaskGoodsRefresh;
    @Bindable
    public OnLoadMoreListener mTaskGoodsLoadMore;
    @Bindable
    public HomeFragmentDataAdapter mAdapter;
    @Bindable
    public MyTaskListActivity.ClickProxy mClickProxy;
    /**
     * Assigns views already located by the subclass, in parameter order; _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    public MyTaskListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView backImage, IncludeBaseTitleBinding titleBar,
        TextView emptyText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.rightText = rightText;
    }
    /**
     * These abstract setters store the load-more and refresh listeners in mTaskGoodsLoadMore and
     * mTaskGoodsRefresh.
     */
    public abstract void setTaskGoodsLoadMore(@Nullable OnLoadMoreListener listener);
    public abstract void setTaskGoodsRefresh(@Nullable OnRefreshListener listener);
}
