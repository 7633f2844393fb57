/*
 * Declares the dubber screen's binding: final references to the root layout, the goods list and
 * the cut image, plus bindable slots for a request, refresh and load-more listeners, a tab
 * adapter, a nullable list adapter and a click proxy.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.DubberListAdapter;
import com.template.cut.adapter.DubberTabAdapter;
import com.template.cut.ui.activity.DubberActivity;
import com.template.cut.ui.activity.DubberRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressWarnings("unchecked")
public abstract class ActivityDubberBinding extends ViewDataBinding {
  @Bindable
  public DubberRequest mRegister;

  @Bindable
  public OnRefreshListener mDubberDataGoodsRefresh;

  @Bindable
  public OnLoadMoreListener mDubberDataGoodsLoadMore;

  @Nullable
  @Bindable
  public DubberListAdapter mDubberListAdapter;

  @Bindable
  public DubberTabAdapter mDubberTabAdapter;

  @Bindable
  public DubberActivity.ClickProxy mClickProxy;

  @NonNull
  public final ImageView dubberDataCut;

  @NonNull
  public final RecyclerView dubberDataGoods;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views arrive in root, list, image order, which differs from the field order above.
   */
  public ActivityDubberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView dubberDataGoods, ImageView dubberDataCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dubberDataGoods = dubberDataGoods;
    this.dubberDataCut = dubberDataCut;
  }

  /**
   * Only the two listener setters are declared here; subclasses implement them, and the other
   * slots have no setter in this class.
   */
  public abstract void setDubberDataGoodsLoadMore(@Nullable OnLoadMoreListener loadMoreListener);

  public abstract void setDubberDataGoodsRefresh(@Nullable OnRefreshListener refreshListener);
}
