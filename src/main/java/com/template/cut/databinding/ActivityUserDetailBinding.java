/*
 * Declares what the user detail screen binds to: two exposed text views and three bindable
 * variables (state holder, click proxy, pager data). The setters are abstract, so the concrete
 * binding can set its own dirty bit and request a rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.UserDetailActivity;
import com.template.cut.ui.activity.UserDetailData;
import com.template.cut.ui.activity.UserDetailStates;

/**
 * Binding of layout/activity_user_detail.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  /**
   * Public so the screen can set this text directly; the binding below never writes its text from
   * state, it only clears its tag.
   */
  @NonNull
  public final TextView tvFriendsMoney;

  /**
   * Likewise only tag-cleared by the binding; its text is left for the screen to set.
   */
  @NonNull
  public final TextView tvCommissionMoney;

  @Bindable
  protected UserDetailStates mUserDetailStates;

  @Bindable
  protected UserDetailActivity.ClickProxy mClickProxy;

  @Bindable
  protected UserDetailData mUserDetailData;

  /**
   * Both views arrive already resolved from the inflated layout; the local field count goes to the
   * base class for its observable registrations.
   */
  public ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFriendsMoney,
      TextView tvCommissionMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFriendsMoney = tvFriendsMoney;
    this.tvCommissionMoney = tvCommissionMoney;
  }

  /**
   * Each getter below returns the last value given to its setter, or null before any call.
   */
  public abstract void setUserDetailStates(@Nullable UserDetailStates userDetailStates);

  @Nullable
  public UserDetailStates getUserDetailStates() {
    return mUserDetailStates;
  }

  public abstract void setClickProxy(@Nullable UserDetailActivity.ClickProxy clickProxy);

  @Nullable
  public UserDetailActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setUserDetailData(@Nullable UserDetailData userDetailData);

  @Nullable
  public UserDetailData getUserDetailData() {
    return mUserDetailData;
  }
}
