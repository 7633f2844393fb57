/*
 * Declares the bindable state of a money-details layout: a request, a refresh listener, a
 * load-more listener, a states object and an adapter. It also holds the no-data image view. A
 * subclass fills these fields and keeps the views in step with them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.DetailsMoneyAdapter;
import com.template.cut.ui.fragment.MoneyDetailFragmentStates;
import com.template.cut.ui.fragment.MoneyDetailsRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class FragmentDetailsMoneyBinding extends ViewDataBinding {

    @Bindable
    public MoneyDetailsRequest mRequest;
    @Bindable
    public OnRefreshListener mRefresh;
    @Bindable
    public OnLoadMoreListener mLoadMore;
    @Bindable
    public MoneyDetailFragmentStates mStates;
    @Bindable
    public DetailsMoneyAdapter mAdapter;
    @NonNull
    public final ImageView notDataImage;

    /**
     * The subclass supplies the local field count, which is 5, and the image taken from binding
     * slot 1.
     */
    public FragmentDetailsMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView notDataImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notDataImage = notDataImage;
    }

    /**
     * The subclass implements both listener setters so that each one marks its own dirty bit and
     * asks for a rebind.
     */
    public abstract void setDetailsMoneyRefresh(@Nullable OnRefreshListener refresh);

    public abstract void setDetailsMoneyLoadMore(@Nullable OnLoadMoreListener loadMore);

}
