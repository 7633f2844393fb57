/*
 * Declares a binding base for a resource list screen. A cover ImageView and a RecyclerView are
 * fixed at construction, and five bindable slots hold a view model, a refresh listener, a
 * load-more listener and two adapters. Only two abstract setters are declared, each taking a
 * listener, and the base defines no getters, so subclasses decide which slot each setter fills.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.CollegeResourceAdapter;
import com.template.cut.adapter.MaterialResourceAdapter;
import com.template.cut.ui.fragment.material.MaterialResourceViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class MaterialResourceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView resourceRecycler;

    @Bindable
    public MaterialResourceViewModel mViewModel;

    @Bindable
    public OnRefreshListener mRefreshListener;

    @Bindable
    public OnLoadMoreListener mLoadMoreListener;

    @Bindable
    public CollegeResourceAdapter mCollegeAdapter;

    @Bindable
    public MaterialResourceAdapter mMaterialAdapter;

    public MaterialResourceFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView coverImage, RecyclerView resourceRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.resourceRecycler = resourceRecycler;
    }

    /**
     * Takes an OnLoadMoreListener, the same type as mLoadMoreListener, and allows a null argument.
     */
    public abstract void setMaterialLoadMore(@Nullable OnLoadMoreListener materialLoadMore);

    /**
     * Takes an OnRefreshListener, the same type as mRefreshListener, and likewise allows null.
     */
    public abstract void setMaterialRefresh(@Nullable OnRefreshListener materialRefresh);
}
