/*
 * Abstract base for an activity's data binding. It holds ten views of the layout, one nested
 * binding for an included title layout, and five bindable slots: a click proxy, a view model, a
 * works adapter, and refresh and load-more listeners. The constructor forwards only the binding
 * component, root and observed-field count to ViewDataBinding, then stores each reference as
 * passed. Only the two listener slots get abstract setters here, and the concrete subclass
 * implements them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.adapter.CloudCutUserWorksAdapter;
import com.template.cut.ui.cloudcut.CloudCutAccountActivity;
import com.template.cut.ui.cloudcut.CloudCutAccountViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class CloudCutAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a binding object for an included layout, not a view, so that layout's views are
   * reached through it.
   */
  @NonNull
  public final IncludeBaseTitleBinding includeBaseTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @Bindable
  public CloudCutAccountActivity.ClickProxy mClickProxy;

  @Bindable
  public CloudCutAccountViewModel mViewModel;

  @Bindable
  public CloudCutUserWorksAdapter mUserWorksAdapter;

  @Bindable
  public OnRefreshListener mRefresh;

  @Bindable
  public OnLoadMoreListener mLoadMore;

  /**
   * Views are passed by position. The seven TextView parameters share one type, so swapping two at
   * the call site still compiles but stores the wrong views.
   */
  public CloudCutAccountActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout,
      ShapeableImageView shapeableImageView, RecyclerView recyclerView,
      IncludeBaseTitleBinding includeBaseTitle, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.shapeableImageView = shapeableImageView;
    this.recyclerView = recyclerView;
    this.includeBaseTitle = includeBaseTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Declared without a body; the subclass decides how the listener is stored and whether a rebind
   * follows.
   */
  public abstract void setRefresh(@Nullable OnRefreshListener refresh);

  public abstract void setLoadMore(@Nullable OnLoadMoreListener loadMore);
}
