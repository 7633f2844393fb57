/*
 * Binds a GoodsDataState to a package row: its formatted actual price, description, desc and
 * perDay strings go to four TextViews. A fifth TextView, found by id, has no expression.
 * setGoodsData and invalidateAll set dirty bits under the lock and request a rebind.
 * executeBindings snapshots and clears those bits and writes all four texts when bit 0x1 or 0x2 is
 * set, using null for each when the data is null.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;
import com.template.cut.base.GoodsDataState;

public class ItemVipPackageBindingImpl extends ItemVipPackageBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The current price label is found by id and stored in slot 5 of the bindings array.
    sViewsWithIds.put(R.id.tv_item_current_price_label, 5);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ItemVipPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the LinearLayout root and 5 the label; slots 1 to 4 hold the bound text
    // views, passed to the superclass in the order 2, 5, 4, 1, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemVipPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared on the root and the four bound text views, but not on the label from slot
    // 5.
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    this.descText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // The initial dirty mark makes the first pass set all four texts, to null if no data is set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the refresh-all request, tested with 0x1 as 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The layout variable is named data, so BR.data routes to setGoodsData.
    if (BR.data == variableId) {
      setGoodsData((com.template.cut.base.GoodsDataState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoodsData(@Nullable GoodsDataState GoodsDataState) {
    // Stored in mGoodsData, a field of the superclass that executeBindings reads.
    this.mGoodsData = GoodsDataState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.data, matching the id accepted by setVariable.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a concurrent setGoodsData leads to another pass.
      mDirtyFlags = 0;
    }
    com.template.cut.base.GoodsDataState data = mGoodsData;
    java.lang.String dataPerDay = null;
    java.lang.String dataDescription = null;
    java.lang.String dataDesc = null;
    java.lang.String dataFormatActualPrice = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With null data, all four strings stay null and every text view is set to null.
      if (data != null) {
        // read data.perDay
        dataPerDay = data.getPerDay();
        // read data.description
        dataDescription = data.getDescription();
        // read data.desc
        dataDesc = data.getDesc();
        // read data.formatActualPrice
        dataFormatActualPrice = data.getFormatActualPrice();
      }
    }
    // Example: data with formatActualPrice "9.9" and perDay "0.3" puts "9.9" in priceText and
    // "0.3" in countText on the next pass.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dataFormatActualPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, dataDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, dataPerDay);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
