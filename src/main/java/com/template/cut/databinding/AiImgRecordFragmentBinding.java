/*
 * Declares the binding for the AI image record list fragment. It holds refresh and load-more
 * listeners and a record view model as @Bindable variables, plus the empty-state image and the
 * record list. The subclass passes these two views to the constructor in that order.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.creation.AiRecordViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class AiImgRecordFragmentBinding extends ViewDataBinding {

  @Bindable
  public OnRefreshListener mRecordRefresh;

  @Bindable
  public OnLoadMoreListener mRecordLoadMore;

  @Bindable
  public AiRecordViewModel mRecordViewModel;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recordList;

  public AiImgRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.recordList = recordList;
  }

  /**
   * The two listener setters are abstract here, so code that holds this base type can set the
   * listeners while the subclass decides how each change is recorded and rebound.
   */
  public abstract void setRecordRefresh(@Nullable OnRefreshListener RecordRefresh);

  public abstract void setRecordLoadMore(@Nullable OnLoadMoreListener RecordLoadMore);
}
