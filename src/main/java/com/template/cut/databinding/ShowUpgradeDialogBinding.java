/*
 * Holds the views of a dialog layout: an image, a ProgressBar, two text views and a confirm text
 * view. With no bindable variables, the host sets text and progress on these fields itself.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShowUpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Progress is not bound through expressions; whatever value it shows is set directly on this
   * view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvDialogConfirm;

  public ShowUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar, TextView firstText, TextView secondText,
      TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvDialogConfirm = tvDialogConfirm;
  }
}
