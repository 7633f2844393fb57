/*
 * Holds a screen's included title binding and one TextView, plus two bindable variables, a
 * SoundCloningViewModel and the activity's ClickProxy, for the layout's expressions to read.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.SoundCloningActivity;
import com.template.cut.ui.activity.SoundCloningViewModel;

public abstract class SoundCloningActivityBinding extends ViewDataBinding {
  /**
   * The included title layout is exposed as its own binding, so its views are reached through it.
   */
  @NonNull
  public final IncludeBaseTitleBinding baseTitle;

  @NonNull
  public final TextView textView;

  @Bindable
  public SoundCloningViewModel viewModel;

  @Bindable
  public SoundCloningActivity.ClickProxy clickProxy;

  public SoundCloningActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseTitleBinding baseTitle, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.textView = textView;
  }
}
