/*
 * Declares the abstract binding for a sale list layout. It holds the layout's RecyclerView and the
 * included title binding, and keeps four bindable variables: the view model, the click proxy, and
 * the refresh and load-more listeners. Their setters are left to a concrete subclass, which stores
 * the value, marks it dirty and schedules a rebind. The getters only return the stored fields,
 * which are null until a setter runs.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.template.cut.ui.sale.SaleListActivity;
import com.template.cut.ui.sale.SaleListViewModel;

/**
 * A list of sale items (picture-and-text goods or books) that pulls to refresh and loads more.
 */
public abstract class SaleListActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeBaseTitleBinding includeTitle;

    @Bindable
    protected SaleListViewModel mVm;

    @Bindable
    protected SaleListActivity.ClickProxy mClick;

    @Bindable
    protected OnRefreshListener mRefresh;

    @Bindable
    protected OnLoadMoreListener mLoadMore;

    /**
     * Receives views the subclass has already resolved from the inflated layout. _localFieldCount
     * is the number of observable states the subclass tracks, which is four in
     * SaleListActivityBindingImpl.
     */
    protected SaleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, IncludeBaseTitleBinding includeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includeTitle = includeTitle;
    }

    /**
     * Implementations accept null; a null view model makes every state read as absent on the next
     * rebind.
     */
    public abstract void setVm(@Nullable SaleListViewModel vm);

    @Nullable
    public SaleListViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable SaleListActivity.ClickProxy click);

    @Nullable
    public SaleListActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setRefresh(@Nullable OnRefreshListener refresh);

    @Nullable
    public OnRefreshListener getRefresh() {
        return mRefresh;
    }

    public abstract void setLoadMore(@Nullable OnLoadMoreListener loadMore);

    @Nullable
    public OnLoadMoreListener getLoadMore() {
        return mLoadMore;
    }
}
