/*
 * Binds a MyViewState to a row: its image value goes to secondImage, and its title and content go
 * to two TextViews. Setting the state or calling invalidateAll sets dirty bits under the lock and
 * requests a rebind. executeBindings snapshots and clears those bits and, when bit 0x1 or 0x2 is
 * set, copies all three values in one pass. A null state gives null texts and an image value of 0.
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
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;
import com.template.cut.base.MyViewState;
import com.template.cut.bind.ImageViewBindingAdapter;

public class ItemMyBindingImpl extends ItemMyBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the arrows view is looked up by id; it lands in slot 4 of the bindings array and
    // becomes firstImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_myAdapter_arrows, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;

  public ItemMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 secondImage, 2 and 3 the title and content TextViews, and 4 the
    // arrows view from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
    // Only views that take part in bindings have their tags cleared; firstImage, found by id, is
    // left as is.
    this.secondImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The initial dirty mark makes the first frame write all three values, even with no state set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the refresh-all request; the pass treats it the same as bit 0x1.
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
    if (BR.viewState == variableId) {
      setViewState((com.template.cut.base.MyViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable MyViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // OR keeps any other pending bit, so an earlier invalidateAll is not dropped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    // The rebind is deferred to the next pass rather than applied right away.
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
      // Clearing inside the lock means a concurrent setViewState sets a fresh bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.template.cut.base.MyViewState viewState = mViewState;
    java.lang.String viewStateTitle = null;
    int mboundView1AndroidDrawableTaskImgViewAndroidDrawableRecordMboundView1AndroidDrawableTaskImgViewAndroidDrawableTaskImg = 0;
    java.lang.String viewStateContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null state leaves img at 0, and setImgViewImg receives that 0.
      if (viewState != null) {
        // read viewState.title
        viewStateTitle = viewState.getTitle();
        // read viewState.img
        mboundView1AndroidDrawableTaskImgViewAndroidDrawableRecordMboundView1AndroidDrawableTaskImgViewAndroidDrawableTaskImg = viewState.getImg();
        // read viewState.content
        viewStateContent = viewState.getContent();
      }
    }
    // Example: a state with title "A", content "B" and a drawable id as img sends the id to
    // secondImage, "A" to the first text and "B" to the second.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.setImgViewImg(this.secondImage, mboundView1AndroidDrawableTaskImgViewAndroidDrawableRecordMboundView1AndroidDrawableTaskImgViewAndroidDrawableTaskImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewStateTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStateContent);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
