/*
 * Declares the typed base of the cloud cut task details binding. It exposes four views as public
 * final fields and holds six bindable variables: a view model, a click proxy and four list
 * adapters. The concrete subclass writes these variables through its setters, and the getters here
 * read them back.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.adapter.CloudCutTaskDetailsAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter;
import com.template.cut.ui.cloudcut.CloudCutTaskDetailsActivity;
import com.template.cut.ui.cloudcut.CloudCutTaskDetailsViewModel;
import com.template.cut.utils.FlowLayout;

/**
 * Binding of layout/cloud_cut_task_details_activity.
 */
public abstract class CloudCutTaskDetailsActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views the subclass has already mapped, and never
   * reassigned.
   */
  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Written only by the subclass setters, which also mark the binding dirty. Each getter returns
   * null until its setter has run.
   */
  @Bindable
  protected CloudCutTaskDetailsViewModel mViewModel;

  @Bindable
  protected CloudCutTaskDetailsActivity.ClickProxy mClickProxy;

  @Bindable
  protected CloudCutTaskDetailsAdapter mAdapter;

  @Bindable
  protected CloudCutTaskDetailsLimitAdapter mLimitAdapter;

  @Bindable
  protected CloudCutTaskDetailsRewardAdapter mRewardAdapter;

  @Bindable
  protected CloudCutTaskDetailsWorksAdapter mWorksAdapter;

  /**
   * _localFieldCount is the number of observable fields the subclass can watch. The four views
   * arrive already found in the layout.
   */
  public CloudCutTaskDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommission,
      TextView tvRedPacket,
      TextView tvNotice,
      FlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommission = tvCommission;
    this.tvRedPacket = tvRedPacket;
    this.tvNotice = tvNotice;
    this.flowLayout = flowLayout;
  }

  /**
   * The subclass implements each setter by storing the value, setting its dirty bit and requesting
   * a rebind.
   */
  public abstract void setViewModel(@Nullable CloudCutTaskDetailsViewModel viewModel);

  @Nullable
  public CloudCutTaskDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable CloudCutTaskDetailsActivity.ClickProxy clickProxy);

  @Nullable
  public CloudCutTaskDetailsActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setAdapter(@Nullable CloudCutTaskDetailsAdapter adapter);

  @Nullable
  public CloudCutTaskDetailsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLimitAdapter(@Nullable CloudCutTaskDetailsLimitAdapter limitAdapter);

  @Nullable
  public CloudCutTaskDetailsLimitAdapter getLimitAdapter() {
    return mLimitAdapter;
  }

  public abstract void setRewardAdapter(@Nullable CloudCutTaskDetailsRewardAdapter rewardAdapter);

  @Nullable
  public CloudCutTaskDetailsRewardAdapter getRewardAdapter() {
    return mRewardAdapter;
  }

  public abstract void setWorksAdapter(@Nullable CloudCutTaskDetailsWorksAdapter worksAdapter);

  @Nullable
  public CloudCutTaskDetailsWorksAdapter getWorksAdapter() {
    return mWorksAdapter;
  }
}
