/*
 * Exposes the record screen's back image, record list, included title and two texts. It also holds
 * bindable fields for a load-more listener, a refresh listener, a task adapter, a view model and a
 * click proxy. Only the two listeners get abstract setters, so subclasses decide how listener
 * changes reach the views, while the other three bindable fields have no setter here.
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

import com.template.cut.adapter.PeascodVideoTaskAdapter;
import com.template.cut.ui.activity.PeascodMotionVideoRecordActivity;
import com.template.cut.ui.activity.PeascodMotionVideoRecordViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class PeascodMotionVideoRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView vRvRecordList;

  @NonNull
  public final IncludeBaseTitleBinding vTitle;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @Bindable
  public OnLoadMoreListener mRecordLoadMore;

  @Bindable
  public PeascodVideoTaskAdapter mTaskAdapter;

  @Bindable
  public OnRefreshListener mRecordRefresh;

  @Bindable
  public PeascodMotionVideoRecordViewModel mViewModel;

  @Bindable
  public PeascodMotionVideoRecordActivity.ClickProxy mClickProxy;

  /**
   * Stores the five views in the order given; the int is the observable local field count for
   * ViewDataBinding.
   */
  public PeascodMotionVideoRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, RecyclerView vRvRecordList,
      IncludeBaseTitleBinding vTitle, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.vRvRecordList = vRvRecordList;
    this.vTitle = vTitle;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setRecordLoadMore(@Nullable OnLoadMoreListener RecordLoadMore);

  public abstract void setRecordRefresh(@Nullable OnRefreshListener RecordRefresh);

}
