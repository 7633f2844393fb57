/*
 * Declares the public surface of a card-row binding: the status text view, the bound info bean
 * kept in mInfoBean, and an abstract setter. The concrete binding implements the setter to store
 * the bean and schedule a rebind, and getInfoBean returns whatever was last stored, or null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.base.DouYinInfoBean;

/**
 * Binding of layout/cloud_cut_verity_card_recycler_item.
 */
public abstract class CloudCutVerityCardRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @Bindable
  protected DouYinInfoBean mInfoBean;

  public CloudCutVerityCardRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  /**
   * Only statusText is public. The other row views are held privately by the implementation, so
   * outside code can reach them only through the bean.
   */
  public abstract void setInfoBean(@Nullable DouYinInfoBean infoBean);

  @Nullable
  public DouYinInfoBean getInfoBean() {
    return mInfoBean;
  }
}
