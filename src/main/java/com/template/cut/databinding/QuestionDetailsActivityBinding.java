/*
 * Declares the binding for a question details layout. It holds an included title binding, a video
 * player, a recycler view and two text views, along with bindable slots for a click proxy and a
 * view model. A concrete subclass supplies the views through the constructor, and screen code
 * reaches them through these public final fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.activity.QuestionDetailsActivity;
import com.template.cut.ui.activity.QuestionDetailsViewModel;
import com.template.cut.widght.CommonVideoPlayer;

public abstract class QuestionDetailsActivityBinding extends ViewDataBinding {
  @Bindable
  public QuestionDetailsActivity.ClickProxy mClickProxy;

  @NonNull
  public final IncludeBaseTitleBinding includeTitle;

  @NonNull
  public final CommonVideoPlayer videoPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @Bindable
  public QuestionDetailsViewModel mViewModel;

  /**
   * The parameters arrive in a different order from the field declarations (recycler view first,
   * video player last), so a subclass must pass them in exactly this order.
   */
  public QuestionDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, IncludeBaseTitleBinding includeTitle,
      TextView firstTextView, TextView secondTextView, CommonVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.videoPlayer = videoPlayer;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
