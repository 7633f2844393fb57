/*
 * Declares the four views and two bindable variables of the video generation screen's layout
 * binding; the setters are abstract so a subclass stores the value and schedules rebinding, and
 * the getters return whatever the setter last stored.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.activity.VideoGenerationActivity;
import com.template.cut.ui.activity.VideoGenerationViewModel;

/**
 * Binding of layout/activity_video_generation.
 */
public abstract class ActivityVideoGenerationBinding extends ViewDataBinding {
  @NonNull
  public final CenterTextView tvVideoLink;

  @NonNull
  public final CenterTextView tvVideoLocal;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final TextView startCutting;

  @Bindable
  protected VideoGenerationViewModel mGenerationViewModel;

  @Bindable
  protected VideoGenerationActivity.ClickProxy mClickProxy;

  /**
   * A subclass locates the four views in the layout and hands them in here; _localFieldCount sets
   * how many observable slots it may register.
   */
  public ActivityVideoGenerationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterTextView tvVideoLink,
      CenterTextView tvVideoLocal,
      ViewPager2 vp,
      TextView startCutting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVideoLink = tvVideoLink;
    this.tvVideoLocal = tvVideoLocal;
    this.vp = vp;
    this.startCutting = startCutting;
  }

  /**
   * The value returned by getGenerationViewModel changes only through the subclass implementation
   * of this setter.
   */
  public abstract void setGenerationViewModel(@Nullable VideoGenerationViewModel generationViewModel);

  @Nullable
  public VideoGenerationViewModel getGenerationViewModel() {
    return mGenerationViewModel;
  }

  public abstract void setClickProxy(@Nullable VideoGenerationActivity.ClickProxy clickProxy);

  @Nullable
  public VideoGenerationActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
