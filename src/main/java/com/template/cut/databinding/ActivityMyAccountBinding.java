/*
 * Abstract binding for the account screen that holds two bindable variables, the screen states and
 * the click proxy. Subclasses must implement both setters, while the getters simply return
 * whatever was last stored.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.MyAccountActivity;
import com.template.cut.ui.activity.MyAccountStates;

/**
 * Binding of layout/activity_my_account.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @Bindable
  protected MyAccountStates mStates;

  @Bindable
  protected MyAccountActivity.ClickProxy mClickProxy;

  public ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; getStates then returns
   * it, which may be null.
   */
  public abstract void setStates(@Nullable MyAccountStates states);

  @Nullable
  public MyAccountStates getStates() {
    return mStates;
  }

  public abstract void setClickProxy(@Nullable MyAccountActivity.ClickProxy clickProxy);

  @Nullable
  public MyAccountActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
