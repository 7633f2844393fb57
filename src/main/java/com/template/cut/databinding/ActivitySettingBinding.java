/*
 * Abstract binding for the settings screen. It exposes the root layout and six row icons as public
 * final fields, fixed when the object is built. It also declares two bindable variables, a
 * SettingViewModel and a click proxy, whose setters concrete subclasses implement.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.SettingActivity;
import com.template.cut.ui.activity.SettingViewModel;

/**
 * Base binding of the settings screen: the rows' icons are found by id, the rows by tag.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout RootView;

  @NonNull
  public final ImageView settingIconAbout;

  @NonNull
  public final ImageView settingIconCache;

  @NonNull
  public final ImageView settingIconExit;

  @NonNull
  public final ImageView settingIconPri;

  @NonNull
  public final ImageView settingIconUser;

  @NonNull
  public final ImageView settingIconVersion;

  /**
   * The subclass setter stores the view model here, and this class declares no getter for it.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  @Bindable
  protected SettingActivity.ClickProxy mClickProxy;

  /**
   * Each view argument is stored exactly as passed, so subclasses must pass them from their
   * binding slots in this order.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout RootView, ImageView settingIconAbout, ImageView settingIconCache,
      ImageView settingIconExit, ImageView settingIconPri, ImageView settingIconUser,
      ImageView settingIconVersion) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.RootView = RootView;
    this.settingIconAbout = settingIconAbout;
    this.settingIconCache = settingIconCache;
    this.settingIconExit = settingIconExit;
    this.settingIconPri = settingIconPri;
    this.settingIconUser = settingIconUser;
    this.settingIconVersion = settingIconVersion;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Like setViewModel, this has no matching getter here, so the stored proxy is reachable only
   * through the protected field.
   */
  public abstract void setClickProxy(@Nullable SettingActivity.ClickProxy clickProxy);
}
