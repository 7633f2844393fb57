/*
 * Declares the two variables this screen binds: a DubberTaskSuccessStates and a
 * DubberTaskSuccessActivity.ClickProxy, each kept in a protected field that the getters return
 * directly. The setters are abstract, so a subclass must store the value itself and schedule the
 * views to be updated.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.DubberTaskSuccessActivity;
import com.template.cut.ui.activity.DubberTaskSuccessStates;

/**
 * Binding of layout/activity_dubber_task_success.
 */
public abstract class ActivityDubberTaskSuccessBinding extends ViewDataBinding {
  @Bindable
  protected DubberTaskSuccessStates mStates;

  @Bindable
  protected DubberTaskSuccessActivity.ClickProxy mClickProxy;

  public ActivityDubberTaskSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must assign mStates here, because getStates only returns that field and never
   * reads anything else.
   */
  public abstract void setStates(@Nullable DubberTaskSuccessStates states);

  @Nullable
  public DubberTaskSuccessStates getStates() {
    return mStates;
  }

  public abstract void setClickProxy(@Nullable DubberTaskSuccessActivity.ClickProxy clickProxy);

  @Nullable
  public DubberTaskSuccessActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
