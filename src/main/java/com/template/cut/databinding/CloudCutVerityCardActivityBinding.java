/*
 * Declares the abstract binding for the card list screen. It holds the recycler view, the refresh
 * layout and the included title bar binding, plus bindable view model and click proxy slots; the
 * Impl subclass reads the click proxy when a click arrives.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.ui.cloudcut.CloudCutVerityCardActivity;
import com.template.cut.ui.cloudcut.CloudCutVerityCardViewModel;

public abstract class CloudCutVerityCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @Bindable
  public CloudCutVerityCardViewModel mViewModel;

  @Bindable
  public CloudCutVerityCardActivity.ClickProxy mClickProxy;

  /**
   * Only stores the three views; the local field count is handed on to ViewDataBinding unchanged.
   */
  public CloudCutVerityCardActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeBaseTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
