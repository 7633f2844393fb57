/*
 * Declares the text-generation screen's binding with handles for a recycler view, an included
 * title bar binding and three text views. It also declares two bindable variables, a view model
 * and a ClickProxy from the activity, for a subclass to fill and bind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.activity.SyjTxtGenerateActivity;
import com.template.cut.ui.activity.SyjTxtGenerateViewModel;

public abstract class SyjTxtGenerateActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeBaseTitleBinding titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @Bindable
  public SyjTxtGenerateViewModel mViewModel;

  @Bindable
  public SyjTxtGenerateActivity.ClickProxy mClickProxy;

  /**
   * Stores the handles passed in by the subclass after view mapping; the order of the parameters,
   * not their names, decides which view lands in which field.
   */
  public SyjTxtGenerateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, IncludeBaseTitleBinding titleBar,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
