/*
 * Binds a withdrawal row, a ConstraintLayout with a time text and an amount text, from a
 * CloudCutBalanceDetailsBean. The constructor finds three tagged views and marks everything dirty.
 * setBalanceDetails sets bit 0x1 and requests a rebind. executeBindings reads the creation time
 * and the formatted amount, and shows the amount with a leading minus sign.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.template.cut.base.CloudCutBalanceDetailsBean;

public class ItemCloudCutWithdrawRecyclerItemBindingImpl extends ItemCloudCutWithdrawRecyclerItemBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All three views are found by tag: slot 0 is the root, slot 1 the time text and slot 2 the
    // amount text.
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Declared here because the abstract base has no view fields.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  public ItemCloudCutWithdrawRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemCloudCutWithdrawRecyclerItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    this.amountText = (TextView) bindings[2];
    this.amountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, and assigning it replaces any earlier bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.balanceDetails == variableId) {
      setBalanceDetails((com.template.cut.base.CloudCutBalanceDetailsBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceDetails(@Nullable CloudCutBalanceDetailsBean BalanceDetails) {
    this.balanceDetails = BalanceDetails;
    synchronized (this) {
      // Bit 0x1 marks the bean, so the next pass rereads both of its values.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.balanceDetails);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The copy is taken and cleared under the lock, so bits set during the pass survive until
      // the next pass.
      mDirtyFlags = 0;
    }
    CloudCutBalanceDetailsBean balanceDetails = this.balanceDetails;
    String formatAmount = null;
    String createTime = null;
    String negativeAmount = null;
    // 0x3 is the bean bit plus the full-rebind bit. If either is set, the values are recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (balanceDetails != null) {
        formatAmount = balanceDetails.getFormatAmount();
        createTime = balanceDetails.getCreateTime();
      }
      // A formatAmount of "12.50" gives "-12.50". When the bean is null, formatAmount stays null
      // and Java string concatenation yields "-null".
      negativeAmount = "-" + formatAmount;
    }

    // Uses the same mask as the computation, so the texts are written only when their values were
    // recomputed. With a null bean, the time text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.timeText, createTime);
      TextViewBindingAdapter.setText(this.amountText, negativeAmount);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): balanceDetails
      flag 1 (0x2L): null
  flag mapping end*/
}
