/*
 * Declares the binding for the resources screen: a root constraint layout, two recycler views for
 * the yes and no lists, an included title bar and a total-count text. Four bindable slots hold the
 * view model, one list adapter per recycler and a click proxy. The concrete subclass turns the
 * view model's observable lists into counts and list contents.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.ResourceListAdapter;
import com.template.cut.ui.resource.ResourceActivity;
import com.template.cut.ui.resource.ResourceViewModel;

public abstract class ResourceActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView yesRecycler;

  @NonNull
  public final RecyclerView noRecycler;

  @NonNull
  public final IncludeBaseTitleBinding includeTitle;

  @NonNull
  public final TextView totalText;

  @Bindable
  public ResourceViewModel mViewModel;

  /**
   * Adapter for the yes recycler; the subclass installs it only when this field changes or on a
   * full rebind.
   */
  @Bindable
  public ResourceListAdapter mYesAdapter;

  @Bindable
  public ResourceListAdapter mNoAdapter;

  /**
   * Read when the title's back button is clicked rather than during binding, so replacing it takes
   * effect without a rebind.
   */
  @Bindable
  public ResourceActivity.ClickProxy mClickProxy;

  public ResourceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView yesRecycler, RecyclerView noRecycler,
      IncludeBaseTitleBinding includeTitle, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.yesRecycler = yesRecycler;
    this.noRecycler = noRecycler;
    this.includeTitle = includeTitle;
    this.totalText = totalText;
  }
}
