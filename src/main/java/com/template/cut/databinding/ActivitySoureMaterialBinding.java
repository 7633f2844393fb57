/*
 * Holds typed references to the source-material screen's root layout, page view, tab indicator and
 * text field, plus four bindable slots for screen state, click handling, fragment data and a
 * scroll listener. The constructor hands the binding component, root view and observed-field count
 * to ViewDataBinding and stores the four views as final fields. The bindable fields are not
 * assigned here, so they stay null until something outside this class sets them.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.bind.ViewPagerScrollListener;
import com.template.cut.ui.activity.SourceFragmentData;
import com.template.cut.ui.activity.SoureMaterialActivity;
import com.template.cut.ui.activity.SoureMaterialStates;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySoureMaterialBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final EditText editText;

  @Bindable
  public SoureMaterialStates mStates;

  @Bindable
  public SoureMaterialActivity.ClickProxy mClickProxy;

  @Bindable
  public SourceFragmentData mSourceFragmentData;

  @Bindable
  public ViewPagerScrollListener mScrollListener;

  /**
   * _localFieldCount is passed to the base class unchanged, and it sizes the base class's table of
   * observed fields.
   */
  public ActivitySoureMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewPager2 viewPager, MagicIndicator indicator,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.editText = editText;
  }
}
