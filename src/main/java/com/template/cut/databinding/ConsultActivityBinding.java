/*
 * Declares the consult screen's binding, which holds three views from the layout and three bound
 * variables: a help-center view model, a click proxy and a list adapter. The setters are abstract.
 * The concrete binding stores each value, marks the matching views as stale and asks for a rebind.
 * Because the value is stored first, a getter called right after its setter already returns the
 * new value, even before any view has changed.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.adapter.DistriViewDataAdapter;
import com.template.cut.ui.activity.ConsultActivity;
import com.template.cut.ui.activity.HelpCenterViewModel;

/**
 * Binding of layout/consult_activity.
 */
public abstract class ConsultActivityBinding extends ViewDataBinding {
  /**
   * Each view is final and assigned once in the constructor, so it stays the same view for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLookMoreGoods;

  /**
   * These are protected so the subclass setters can assign them. They stay null until a setter
   * runs, which is why every getter is marked nullable.
   */
  @Bindable
  protected HelpCenterViewModel mConsultViewModel;

  @Bindable
  protected ConsultActivity.ClickProxy mConsultClickProxy;

  @Bindable
  protected DistriViewDataAdapter mConsultAdapter;

  public ConsultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvCount, TextView tvLookMoreGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvLookMoreGoods = tvLookMoreGoods;
  }

  public abstract void setConsultViewModel(@Nullable HelpCenterViewModel consultViewModel);

  @Nullable
  public HelpCenterViewModel getConsultViewModel() {
    return mConsultViewModel;
  }

  public abstract void setConsultClickProxy(@Nullable ConsultActivity.ClickProxy consultClickProxy);

  @Nullable
  public ConsultActivity.ClickProxy getConsultClickProxy() {
    return mConsultClickProxy;
  }

  public abstract void setConsultAdapter(@Nullable DistriViewDataAdapter consultAdapter);

  @Nullable
  public DistriViewDataAdapter getConsultAdapter() {
    return mConsultAdapter;
  }
}
