/*
 * Abstract data-binding base for the guide-link screen. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, then keeps the three views it
 * is given in final fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.GuideLinkActivity;
import com.template.cut.ui.activity.GuideLinkStates;

public abstract class ActivityGuideLinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView linkView;

  /**
   * The two bindable variables start null, and nothing in this class assigns them; they hold
   * whatever is set after construction.
   */
  @Bindable
  public GuideLinkStates mStates;

  @Bindable
  public GuideLinkActivity.ClickProxy mClickProxy;

  public ActivityGuideLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.linkView = linkView;
  }
}
