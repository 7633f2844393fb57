/*
 * Declares the abstract binding for the commission ranking screen. It keeps two constraint
 * layouts, a frame layout container, the ranking recycler view and the included title bar binding.
 * It also holds bindable slots for a DistriViewDataAdapter, the view model and the click proxy.
 * The Impl subclass sets the adapter on the recycler view and submits the view model's list to it.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.DistriViewDataAdapter;
import com.template.cut.ui.activity.CommissionRankActivity;
import com.template.cut.ui.activity.CommissionRankViewModel;

public abstract class CommissionRankActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout distributionContainer;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @Bindable
  public DistriViewDataAdapter mAdapter;

  @Bindable
  public CommissionRankViewModel mViewModel;

  @Bindable
  public CommissionRankActivity.ClickProxy mClickProxy;

  /**
   * Stores the five views after passing the local field count to ViewDataBinding.
   */
  public CommissionRankActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      FrameLayout distributionContainer, RecyclerView rankList, IncludeBaseTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.distributionContainer = distributionContainer;
    this.rankList = rankList;
    this.titleBar = titleBar;
  }
}
