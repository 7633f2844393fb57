/*
 * Declares an abstract binding for a list fragment layout that holds an image and a RecyclerView.
 * It adds bindable slots for the list adapter, the view model and the refresh and load-more
 * listeners from the smart refresh library. A generated subclass applies these slots to the views.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.NewDubberListAdapter;
import com.template.cut.ui.fragment.DubberListViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class DubberListFragmentBinding extends ViewDataBinding {
    /**
     * Both views are stored unchanged in final fields; localFieldCount tells the base class how
     * many observable fields the subclass may register.
     */
    public DubberListFragmentBinding(Object bindingComponent, View root, int
        localFieldCount, ImageView emptyImage, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
    }

    /**
     * The two abstract setters accept null and let the concrete subclass apply the listener.
     * Writing the public field directly calls neither setter.
     */
    public abstract void setDubberListLoadMore(@Nullable OnLoadMoreListener value);

    public abstract void setDubberListRefresh(@Nullable OnRefreshListener value);

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public NewDubberListAdapter adapter;

    @Bindable
    public OnRefreshListener refreshListener;

    @Bindable
    public OnLoadMoreListener loadMoreListener;

    @Bindable
    public DubberListViewModel viewModel;
}
