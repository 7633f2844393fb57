/*
 * Abstract base for the home fragment's data binding. The image, list and text views arrive
 * through the constructor and are kept as final fields. The request, the adapter and the refresh
 * and load-more listeners are plain public fields that a subclass's setters write before
 * scheduling a rebind. Only the two listener setters are declared here, so code holding this base
 * type can set the listeners.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.HomeFragmentDataAdapter;
import com.template.cut.ui.fragment.HomeFragmentDataRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class FragmentHomeDataBinding extends ViewDataBinding {

        @Bindable
        public HomeFragmentDataRequest homeFragmentDataRequest;
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final RecyclerView recyclerView;
      @NonNull
    public final TextView textView;
    @Bindable
    public HomeFragmentDataAdapter homeFragmentDataAdapter;
    @Bindable
    public OnRefreshListener goodsRefresh;

     public abstract void setHomeFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener goodsLoadMore);

    @Bindable
    public OnLoadMoreListener goodsLoadMore;

    public abstract void setHomeFragmentDataGoodsRefresh(@Nullable OnRefreshListener goodsRefresh);


    /**
     * _localFieldCount is the number of observer slots ViewDataBinding allocates;
     * FragmentHomeDataBindingImpl passes 5.
     */
    public FragmentHomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView, RecyclerView recyclerView, TextView textView
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
     }
}
