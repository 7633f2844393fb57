/*
 * Declares the binding for a question screen layout: five views (two images, a tab layout, a
 * centred text view and a ViewPager2) are fixed at construction, and a bindable view-model slot is
 * kept. A concrete subclass finds the views in the inflated layout and passes them into this
 * constructor.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.activity.QuestionViewModel;

public abstract class QuestionActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConsultTeacher;

  @NonNull
  public final ImageView ivHelpTitle;

  @NonNull
  public final TabLayout tlHelpCategory;

  @NonNull
  public final CenterTextView tvConsultTeacher;

  @NonNull
  public final ViewPager2 vpHelp;

  /**
   * View model slot for this layout; the concrete subclass stores into it but reads nothing from
   * it when binding.
   */
  @Bindable
  public QuestionViewModel mViewModel;

  public QuestionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConsultTeacher, ImageView ivHelpTitle, TabLayout tlHelpCategory,
      CenterTextView tvConsultTeacher, ViewPager2 vpHelp) {
    // The views are assigned after the base constructor has set up the root and the
    // observable-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConsultTeacher = ivConsultTeacher;
    this.ivHelpTitle = ivHelpTitle;
    this.tlHelpCategory = tlHelpCategory;
    this.tvConsultTeacher = tvConsultTeacher;
    this.vpHelp = vpHelp;
  }
}
