/*
 * Declares the abstract binding for the help-center child screen: it holds the list and refresh
 * views that the subclass passes in, and the view model that the layout binds from.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.ui.fragment.HelpCenterChildViewModel;

public abstract class HelpCenterChildFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Set through the subclass's setViewModel, which also marks the binding dirty; assigning this
     * field directly schedules no rebind.
     */
    @Bindable
    public HelpCenterChildViewModel mViewModel;

    public HelpCenterChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView recyclerView,
                                          SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
