/*
 * View binding whose root is a LottieAnimationView. getRoot returns whatever has been assigned to
 * the public rootView field.
 */
package com.template.cut.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class IncludeImageBinding implements ViewBinding {
  @NonNull
  public LottieAnimationView rootView;

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }
}
