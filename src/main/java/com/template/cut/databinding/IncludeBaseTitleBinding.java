/*
 * Abstract binding for a title bar with a back button, a divider view, a title string and a back
 * click listener. Subclasses implement both setters to push these values into the views.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View dividerView;

  /**
   * The listener that the implementation attaches to backButton.
   */
  @Bindable
  public View.OnClickListener clickBack;

  @Bindable
  public String title;

  public IncludeBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dividerView = dividerView;
  }

  /**
   * Implementations store the value and schedule the view update.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setClickBack(@Nullable View.OnClickListener clickBack);
}
