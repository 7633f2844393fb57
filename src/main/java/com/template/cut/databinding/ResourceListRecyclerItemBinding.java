/*
 * Declares the binding for one resource row: a progress bar and a title text view fixed at
 * construction, with the ResourceBean held in a bindable field. The subclass implements the setter
 * to mark the row dirty and refresh these views from the bean.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.ResourceBean;

public abstract class ResourceListRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ResourceBean mResource;

  public ResourceListRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  /**
   * Must be implemented so that the new bean is stored in mResource; getResource returns that
   * field.
   */
  public abstract void setResource(@Nullable ResourceBean resource);

    @Nullable
    public ResourceBean getResource() {
        return mResource;
    }
}
