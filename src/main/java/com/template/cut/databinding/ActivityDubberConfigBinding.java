/*
 * Declares the view references and bindable variables for a dubber configuration screen. It holds
 * fourteen views, each passed to the constructor and kept in a final field, and four variables:
 * the screen states, a text watcher, a click proxy and a mood adapter.
 */
package com.template.cut.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.adapter.MoodAdapter;
import com.template.cut.ui.activity.DubberConfigActivity;
import com.template.cut.ui.activity.DubberConfigStates;

public abstract class ActivityDubberConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout moodLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  public DubberConfigStates mStates;

  @Bindable
  public TextWatcher mTextWatcher;

  @Bindable
  public DubberConfigActivity.ClickProxy mClickProxy;

  @Bindable
  public MoodAdapter mMoodAdapter;

  /**
   * Views must be passed in exactly this order, and each goes to the field of the same name. Every
   * view field is final and this is the only constructor, so each is assigned exactly once here.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public ActivityDubberConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout bottomLayout, TextView submitText,
      LinearLayout moodLayout, EditText inputEdit, ConstraintLayout contentLayout,
      LinearLayout toolLayout, ConstraintLayout bottomBarLayout, ShapeableImageView coverImage,
      TextView nameText, ImageView backImage, TextView countText, RecyclerView moodList,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.submitText = submitText;
    this.moodLayout = moodLayout;
    this.inputEdit = inputEdit;
    this.contentLayout = contentLayout;
    this.toolLayout = toolLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.backImage = backImage;
    this.countText = countText;
    this.moodList = moodList;
    this.hintText = hintText;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final TextView hintText;
}
