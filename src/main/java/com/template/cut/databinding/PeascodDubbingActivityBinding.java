/*
 * Holds typed references to the dubbing screen's views, together with a bindable view model and a
 * bindable click proxy. The views are a search field, cover image, tab indicator, list, pager,
 * left and right texts and an included title bar. The constructor only stores the views it
 * receives, and the class declares no setters for the two bindable fields.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.PeascodDubbingActivity;
import com.template.cut.ui.activity.PeascodDubbingViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PeascodDubbingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MagicIndicator magicPeascodDubbing;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included title layout rather than a plain view, so the title's own
   * bound views and values are reached through it.
   */
  @NonNull
  public final IncludeBaseTitleBinding titleInclude;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ViewPager2 vpPeascodDubbing;

  /**
   * Public and bindable but with no setter here; assigning the field directly does not by itself
   * mark any binding dirty.
   */
  @Bindable
  public PeascodDubbingViewModel viewModel;

  @Bindable
  public PeascodDubbingActivity.ClickProxy clickProxy;

  /**
   * The int is the observable local field count passed to ViewDataBinding; the views are stored
   * exactly as given.
   */
  public PeascodDubbingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText searchEdit, ShapeableImageView coverImage,
      MagicIndicator magicPeascodDubbing, RecyclerView recyclerView, IncludeBaseTitleBinding titleInclude,
      TextView leftText, TextView rightText, ViewPager2 vpPeascodDubbing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.coverImage = coverImage;
    this.magicPeascodDubbing = magicPeascodDubbing;
    this.recyclerView = recyclerView;
    this.titleInclude = titleInclude;
    this.leftText = leftText;
    this.rightText = rightText;
    this.vpPeascodDubbing = vpPeascodDubbing;
  }

}
