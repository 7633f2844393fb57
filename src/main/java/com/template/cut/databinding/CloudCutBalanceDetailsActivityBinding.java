/*
 * Declares the views and bindable variables for the balance details screen and leaves the refresh
 * and load-more setters to a subclass. The constructor stores the four views it is given and
 * passes the component, root and observable-field count straight to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class CloudCutBalanceDetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final TextView titleView;
    /**
     * Bindable fields that a subclass fills through its setters and reads when binding the views.
     */
    @Bindable
    public com.template.cut.ui.cloudcut.CloudCutBalanceDetailsViewModel mViewModel;
    @Bindable
    public OnRefreshListener mRefresh;
    @Bindable
    public OnLoadMoreListener mLoadMore;
    @Bindable
    public com.template.cut.adapter.CloudCutBalanceDetailsAdapter mAdapter;
    @Bindable
    public com.template.cut.ui.cloudcut.CloudCutBalanceDetailsActivity.ClickProxy mClickProxy;

    /**
     * Views arrive already looked up; this constructor only stores them.
     */
    public CloudCutBalanceDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , IncludeBaseTitleBinding includeBaseTitle
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.includeBaseTitle = includeBaseTitle;
        this.titleView = titleView;
    }

    /**
     * Left to the subclass, which is expected to record the listener and schedule a rebind.
     */
    public abstract void setRefresh(@Nullable OnRefreshListener Refresh);
    public abstract void setLoadMore(@Nullable OnLoadMoreListener LoadMore);
}
