/*
 * Declares the task-details screen's binding, which holds a banner and a level list from the
 * layout plus two bound variables: a view model and a click proxy. The getters return whatever the
 * last setter stored, which is null until one is called. The setters are abstract, so the concrete
 * binding can mark which views to refresh and request a rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.ui.activity.CutTaskDetailsActivity;
import com.template.cut.ui.activity.CutTaskDetailsViewModel;
import com.youth.banner.Banner;

/**
 * Binding of layout/cut_task_details_activity.
 */
public abstract class CutTaskDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @Bindable
  protected CutTaskDetailsViewModel mVm;

  @Bindable
  protected CutTaskDetailsActivity.ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observables the subclass watches, and the concrete binding
   * passes 1. The two views are final and never reassigned.
   */
  public CutTaskDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      RecyclerView levelRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.levelRecyclerView = levelRecyclerView;
  }

  public abstract void setVm(@Nullable CutTaskDetailsViewModel vm);

  @Nullable
  public CutTaskDetailsViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable CutTaskDetailsActivity.ClickProxy clickProxy);

  @Nullable
  public CutTaskDetailsActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
