/*
 * Declares the views and bindable variables of a video playback screen: a custom player view,
 * loading and replay images, a progress bar, title, subtitle and duration texts, a video list and
 * an included title bar. Because the title bar is an included layout, it is held as its own
 * IncludeBaseTitleBinding rather than as a View, and its child views are reached through that
 * binding. The view model and click proxy fields are typed to the activity's classes, are bindable
 * and start null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.activity.TaskVideoActivity;
import com.template.cut.ui.activity.TaskVideoViewModel;
import com.template.cut.widght.CustomtVideoIjk;

public abstract class TaskVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoLoading;

  @NonNull
  public final ImageView ivVideoReplay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Code that needs a title bar child view must go through this binding's own fields.
   */
  @NonNull
  public final IncludeBaseTitleBinding includeBaseTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CustomtVideoIjk videoPlayer;

  @Bindable
  public TaskVideoViewModel mViewModel;

  @Bindable
  public TaskVideoActivity.ClickProxy mClickProxy;

  public TaskVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoLoading, ImageView ivVideoReplay, ProgressBar progressBar, RecyclerView rvVideos,
      IncludeBaseTitleBinding includeBaseTitle, TextView tvTitle, TextView tvSubtitle,
      TextView tvDuration, CustomtVideoIjk videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLoading = videoLoading;
    this.ivVideoReplay = ivVideoReplay;
    this.progressBar = progressBar;
    this.rvVideos = rvVideos;
    this.includeBaseTitle = includeBaseTitle;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDuration = tvDuration;
    this.videoPlayer = videoPlayer;
  }
}
