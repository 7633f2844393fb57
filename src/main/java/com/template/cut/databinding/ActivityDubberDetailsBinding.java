/*
 * Holds the nine views of a dubber details screen in final fields. It also declares four bindable
 * variables: the screen states, a click proxy, a MoodAdapter and a DubbingDetailsFootAdapter.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.adapter.DubbingDetailsFootAdapter;
import com.template.cut.adapter.MoodAdapter;
import com.template.cut.ui.activity.DubberDetailsActivity;
import com.template.cut.ui.activity.DubberDetailsStates;

public abstract class ActivityDubberDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * These bindable variables have no initializer, so each starts as null.
   */
  @Bindable
  public DubberDetailsStates mStates;

  @Bindable
  public DubberDetailsActivity.ClickProxy mClickProxy;

  @Bindable
  public MoodAdapter mMoodAdapter;

  @Bindable
  public DubbingDetailsFootAdapter mFootAdapter;

  /**
   * Arguments map one to one, in order, onto the final view fields, each assigned once since this
   * is the only constructor. _localFieldCount is passed on to set how many observable slots the
   * base class keeps.
   */
  public ActivityDubberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout headerLayout, TextView titleText,
      ConstraintLayout bottomLayout, ShapeableImageView avatarImage, TextView nameText,
      ImageView playImage, TextView durationText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.playImage = playImage;
    this.durationText = durationText;
    this.countText = countText;
  }

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;
}
