/*
 * Declares the short video fragment's image and RecyclerView, and four bindable variables: a view
 * model, refresh and load-more listeners from the SmartRefresh library, and the list adapter. The
 * two listener setters are abstract so the subclass can mark its own dirty bit and schedule a
 * rebind when either one changes.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.ShortVideoListAdapter;
import com.template.cut.ui.fragment.ShortVideoViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class ShortVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ShortVideoViewModel viewModel;

  @Bindable
  public OnRefreshListener refreshListener;

  @Bindable
  public OnLoadMoreListener loadMoreListener;

  @Bindable
  public ShortVideoListAdapter adapter;

  public ShortVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted. In the implementation, null is stored and later handed to the refresh layout
   * together with the refresh listener.
   */
  public abstract void setLoadMore(@Nullable OnLoadMoreListener loadMore);

  public abstract void setRefresh(@Nullable OnRefreshListener refresh);
}
