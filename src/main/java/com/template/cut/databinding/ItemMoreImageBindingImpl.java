/*
 * Binds a MoreImageData to an item row: its url is loaded into the shapeable image, and its
 * selected flag picks one of two drawables for a second ImageView. Setters and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots
 * and clears those bits, reads the data once, and pushes the values into the views. Bits 0x1 and
 * 0x2 both trigger the full refresh, so a null data object still sends a null url and shows the
 * unselected drawable.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.fragment.MoreImageData;

public class ItemMoreImageBindingImpl extends ItemMoreImageBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final ImageView mboundView2;

  public ItemMoreImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array by binding index: 0 is the root ConstraintLayout, 1 the
    // shapeable image and 2 the selection icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemMoreImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
    // Clears the binding tag on each captured view; setRootTag then ties the root to this binding.
    this.shapeImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even before any data is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; since executeBindings tests 0x3, either this bit or 0x1 causes
        // a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell that the variable does not belong to this
    // layout.
    if (BR.moreImageData == variableId) {
      setMoreImageData((com.template.cut.ui.fragment.MoreImageData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoreImageData(@Nullable MoreImageData MoreImageData) {
    this.mMoreImageData = MoreImageData;
    synchronized(this) {
      // OR keeps bits already pending; for example, an invalidateAll followed by this call leaves
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.moreImageData);
    // Schedules executeBindings instead of running it now, so several setter calls before the next
    // frame collapse into one pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observables are tracked, so field changes never mark this
    // binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a setter that runs during the pass re-dirties the
      // binding and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean moreImageDataSelected = false;
    // Reads the field once so that the whole pass works from one consistent object.
    com.template.cut.ui.fragment.MoreImageData moreImageData = mMoreImageData;
    android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView2AndroidDrawableIconPriSelectMboundView2AndroidDrawableIconPriUnselect = null;
    java.lang.String moreImageDataUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With null data, selected stays false and url stays null, so the icon shows
      // icon_pri_unselect and glideUrls gets null.
      if (moreImageData != null) {
        // read moreImageData.selected()
        moreImageDataSelected = moreImageData.component2();
        // read moreImageData.url
        moreImageDataUrl = moreImageData.getUrl();
      }
      // Bits 0x8 and 0x4 mark which branch of the drawable choice applies, selected or not.
      if((dirtyFlags & 0x3L) != 0) {
        if(moreImageDataSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }



        // read moreImageData.selected() ? @drawable/icon_pri_select : @drawable/icon_pri_unselect
        androidxAppcompatResourcesGetDrawableMboundView2AndroidDrawableIconPriSelectMboundView2AndroidDrawableIconPriUnselect = moreImageDataSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_pri_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_pri_unselect);
    }
    // Example: after setMoreImageData with selected true, the flags are 0x1, so the url is loaded
    // and the icon gets icon_pri_select.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.glideUrls(this.shapeImage, moreImageDataUrl);
      ImageViewBindingAdapter.setImgViewImg(this.mboundView2, androidxAppcompatResourcesGetDrawableMboundView2AndroidDrawableIconPriSelectMboundView2AndroidDrawableIconPriUnselect);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moreImageData
      flag 1 (0x2L): null
      flag 2 (0x4L): moreImageData.selected() ? @drawable/icon_pri_select : @drawable/icon_pri_unselect
      flag 3 (0x8L): moreImageData.selected() ? @drawable/icon_pri_select : @drawable/icon_pri_unselect
    flag mapping end*/
}
