/*
 * Declares the category list page's binding: the back image handle and four bindable variables.
 * The variables are a refresh handler, a load-more handler, a request object and a list adapter,
 * which the implementation feeds to a SmartRefreshLayout and a RecyclerView.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.SyjInfoListAdapter;
import com.template.cut.ui.fragment.SyjCategoryRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class SyjCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @Bindable
  public OnRefreshListener mRefreshHandler;

  @Bindable
  public SyjCategoryRequest mRequest;

  @Bindable
  public SyjInfoListAdapter mAdapter;

  @Bindable
  public OnLoadMoreListener mLoadMoreHandler;

  public SyjCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
  }

  /**
   * Implemented in the subclass, where each setter stores the handler, marks its dirty bit and
   * requests a rebind; code holding this abstract type can set handlers directly.
   */
  public abstract void setHomeFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener loadMoreHandler);

  public abstract void setHomeFragmentDataGoodsRefresh(@Nullable OnRefreshListener refreshHandler);
}
