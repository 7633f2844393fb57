/*
 * Holds the included title binding and a TextView of a child screen, along with bindable
 * SoundCloningChildViewModel and ClickProxy variables that the layout's expressions read.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.SoundCloningChildActivity;
import com.template.cut.ui.activity.SoundCloningChildViewModel;

public abstract class SoundCloningChildActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBaseTitleBinding baseTitle;

  @NonNull
  public final TextView textView;

  @Bindable
  public SoundCloningChildViewModel viewModel;

  @Bindable
  public SoundCloningChildActivity.ClickProxy clickProxy;

  /**
   * Only the views are passed in; viewModel and clickProxy start null, and nothing in this class
   * assigns them.
   */
  public SoundCloningChildActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBaseTitleBinding baseTitle, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.textView = textView;
  }
}
