/*
 * Exposes the withdrawal-record screen's root layout and image view as final fields. It also has
 * bindable slots for the request object, click proxy, record adapter, and refresh and load-more
 * listeners. The constructor forwards setup to ViewDataBinding and stores both views. The two
 * abstract setters leave storing and rebinding of the listener variables to a concrete subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.WxRecordAdapter;
import com.template.cut.ui.activity.WithdrawalRecordActivity;
import com.template.cut.ui.activity.WithdrawalRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class ActivityWithdrawalRecordBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public WithdrawalRequest mRequest;

  @Bindable
  public WithdrawalRecordActivity.ClickProxy mClickProxy;

  @Bindable
  public WxRecordAdapter mAdapter;

  @Bindable
  public OnRefreshListener mRefreshListener;

  @Bindable
  public OnLoadMoreListener mLoadMoreListener;

  public ActivityWithdrawalRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  /**
   * A concrete subclass must implement both setters. They take the SmartRefreshLayout listener
   * types and accept null.
   */
  public abstract void setWxRecordLoadMore(@Nullable OnLoadMoreListener wxRecordLoadMore);

  public abstract void setWxRecordRefresh(@Nullable OnRefreshListener wxRecordRefresh);
}
