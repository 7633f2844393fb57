/*
 * Binds one list item to a MaterialCollegeCourseBean: setItem stores the bean and marks bit 0x1,
 * and a full invalidation uses bit 0x2. executeBindings copies the bean's cover, title, subtitle,
 * prices and sales count into six views. Nothing is observed, so changes inside the bean reach the
 * views only when setItem or invalidateAll runs again.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CollegeCourseRecyclerItemBindingImpl extends CollegeCourseRecyclerItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because the layout has no includes and no id-only views, so each of the seven
    // slots is the root or a view with a binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // mDirtyFlags
  public long mDirtyFlags = -1L;

  public CollegeCourseRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CollegeCourseRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange returns false for every call.
    super(bindingComponent, root, 0
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actualPriceText.setTag(null);
    this.originalPriceText.setTag(null);
    this.salesText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation, and both executeBindings blocks test mask 0x3, so it
        // and a new item (0x1) lead to the same full rebind.
        mDirtyFlags = 2L;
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
    // Only BR.item belongs to this layout; any other id returns false and leaves the binding
    // unchanged.
    if (BR.item == variableId) {
      setItem((com.template.cut.base.MaterialCollegeCourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.template.cut.base.MaterialCollegeCourseBean Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Flags are taken and cleared under the lock, so an item set during binding schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.template.cut.base.MaterialCollegeCourseBean item = mItem;
    java.lang.String cover = null;
    java.lang.String actualPrice = null;
    java.lang.String subtitle = null;
    java.lang.String originalPrice = null;
    java.lang.String title = null;
    int quantity = 0;
    java.lang.String textSalesTextViewR0 = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null and quantity stays 0, so the text views are
        // cleared and the sales text shows its fixed prefix followed by 0. For quantity 25 the
        // sales text becomes the prefix followed by 25.
        if (item != null) {
          // read item.cover
          cover = item.getCover();
          // read item.actualPrice
          actualPrice = item.getActualPrice();
          // read item.subtitle
          subtitle = item.getSubtitle();
          // read item.originalPrice
          originalPrice = item.getOriginalPrice();
          // read item.title
          title = item.getTitle();
          // read item.quantity
          quantity = item.getQuantity();
        }


        // read ("已出售" + quantity)
        textSalesTextViewR0 = "已出售" + quantity;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The cover URL goes through the app's glideUrls adapter, while the five texts use the
      // standard TextViewBindingAdapter.setText.
      com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualPriceText, actualPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, originalPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, textSalesTextViewR0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
