/*
 * Declares the typed handle to the copy-writing layout: the link EditText is exposed as a public
 * view, and six bindable variables are held in protected fields. The six variables are the screen
 * states, a request object, the click proxy, the tab-indicator adapter and two list adapters.
 * Setters are abstract so the concrete binding can mark its own dirty bits and schedule a rebind
 * whenever one changes. Getters only return the last stored reference, which is null until the
 * matching setter runs.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.adapter.CopyWritingAdapter;
import com.template.cut.adapter.CopyWritingMagicAdapter;
import com.template.cut.ui.activity.CopyWritingActivity;
import com.template.cut.ui.activity.CopyWritingRequest;
import com.template.cut.ui.activity.CopyWritingStates;

/**
 * Binding of the copy-writing screen: a link tab and a local-video tab, each with its result list.
 */
public abstract class ActivityCopyWritingBinding extends ViewDataBinding {
  @NonNull
  public final EditText linkEdit;

  /**
   * Written only through the abstract setters, never directly, so every change also schedules a
   * rebind in the concrete binding.
   */
  @Bindable
  protected CopyWritingStates mVm;

  @Bindable
  protected CopyWritingRequest mRequest;

  @Bindable
  protected CopyWritingActivity.ClickProxy mClick;

  @Bindable
  protected CopyWritingMagicAdapter mAdapteFilter;

  @Bindable
  protected CopyWritingAdapter mAdapter;

  @Bindable
  protected CopyWritingAdapter mLocalAdapter;

  /**
   * _localFieldCount is how many observable fields the subclass may register for change tracking;
   * linkEdit is the only view this base class keeps.
   */
  public ActivityCopyWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText linkEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkEdit = linkEdit;
  }

  public abstract void setVm(@Nullable CopyWritingStates vm);

  @Nullable
  public CopyWritingStates getVm() {
    return mVm;
  }

  public abstract void setRequest(@Nullable CopyWritingRequest request);

  @Nullable
  public CopyWritingRequest getRequest() {
    return mRequest;
  }

  public abstract void setClick(@Nullable CopyWritingActivity.ClickProxy click);

  @Nullable
  public CopyWritingActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapteFilter(@Nullable CopyWritingMagicAdapter adapteFilter);

  @Nullable
  public CopyWritingMagicAdapter getAdapteFilter() {
    return mAdapteFilter;
  }

  public abstract void setAdapter(@Nullable CopyWritingAdapter adapter);

  @Nullable
  public CopyWritingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLocalAdapter(@Nullable CopyWritingAdapter localAdapter);

  @Nullable
  public CopyWritingAdapter getLocalAdapter() {
    return mLocalAdapter;
  }
}
