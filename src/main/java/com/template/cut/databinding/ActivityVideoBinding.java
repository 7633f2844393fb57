/*
 * Declares the two LinearLayouts and the two bindable variables of the video screen's layout
 * binding, with abstract setters so a subclass decides how a new value schedules rebinding, while
 * the getters return whatever that setter last stored.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.VideoActivity;
import com.template.cut.ui.activity.VideoStates;

/**
 * Binding of layout/activity_video.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutPopup;

  @Bindable
  protected VideoStates mVideoStates;

  @Bindable
  protected VideoActivity.ClickProxy mClickProxy;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the two LinearLayouts
   * are located by the subclass and kept here as public fields.
   */
  public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDefault,
      LinearLayout layoutPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefault = layoutDefault;
    this.layoutPopup = layoutPopup;
  }

  public abstract void setVideoStates(@Nullable VideoStates videoStates);

  @Nullable
  public VideoStates getVideoStates() {
    return mVideoStates;
  }

  public abstract void setClickProxy(@Nullable VideoActivity.ClickProxy clickProxy);

  @Nullable
  public VideoActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
