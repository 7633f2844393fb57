/*
 * Declares the binding for the AI image record screen. It holds a view model and a click proxy as
 * @Bindable variables, plus the included title binding, two text tabs and a ViewPager2 that a
 * subclass supplies through the constructor.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.ui.creation.AiImgRecordActivity;
import com.template.cut.ui.creation.AiImgRecordViewModel;

public abstract class AiImgRecordActivityBinding extends ViewDataBinding {

  @Bindable
  public AiImgRecordViewModel mViewModel;

  @Bindable
  public AiImgRecordActivity.ClickProxy mClickProxy;

  @NonNull
  public final IncludeBaseTitleBinding includeBaseTitle;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView myWorksText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the views in this order. The included title binding arrives already
   * created, as its own binding object.
   */
  public AiImgRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseTitleBinding includeBaseTitle, TextView backText, TextView myWorksText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBaseTitle = includeBaseTitle;
    this.backText = backText;
    this.myWorksText = myWorksText;
    this.viewPager = viewPager;
  }
}
