/*
 * View binding whose getRoot returns the public rootView RelativeLayout field, which is null until
 * assigned.
 */
package com.template.cut.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FirstVideoIjkBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
