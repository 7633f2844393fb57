/*
 * Declares the views and bindable variables of a task list page that a concrete binding fills in:
 * a no-data image and text, a list, and the refresh and load-more listeners, view model and
 * adapter. Only the two listener setters are abstract here; the subclass implements them and
 * pushes the stored values to the views.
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

import com.template.cut.adapter.CloudCutTaskListAdapter;
import com.template.cut.ui.cloudcut.CloudCutTaskChildViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class CloudCutTaskChildFragmentBinding extends ViewDataBinding {

  @Bindable
  public OnRefreshListener mRefresh;
  @Bindable
  public CloudCutTaskChildViewModel mViewModel;
  @Bindable
  public OnLoadMoreListener mLoadMore;
  @Bindable
  public CloudCutTaskListAdapter mAdapter;
  @NonNull
  public final ImageView noDataImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView noDataText;

  /**
   * The views arrive already cast by the subclass constructor; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  public CloudCutTaskChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView noDataImage, RecyclerView recyclerView,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataImage = noDataImage;
    this.recyclerView = recyclerView;
    this.noDataText = noDataText;
  }

  public abstract void setRefresh(@Nullable OnRefreshListener refresh);

  public abstract void setLoadMore(@Nullable OnLoadMoreListener loadMore);

}
