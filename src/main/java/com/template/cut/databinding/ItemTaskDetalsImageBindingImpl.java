/*
 * Binds a HomeTaskImageStates to a layout whose root is itself an ImageView: the state's url is
 * passed to glideUrls on that root. setTaskImageStates and invalidateAll set dirty bits under the
 * lock and request a rebind. executeBindings snapshots and clears those bits, then loads the url
 * when bit 0x1 or 0x2 is set.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.HomeTaskImageStates;
import com.template.cut.bind.ImageViewBindingAdapter;

public class ItemTaskDetalsImageBindingImpl extends ItemTaskDetalsImageBinding  {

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
  public final ImageView mboundView0;

  public ItemTaskDetalsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, holds the root ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemTaskDetalsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            );
    this.mboundView0 = (ImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking everything dirty here makes the first pass call glideUrls with null before any state
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; the pass checks it together with 0x1.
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
    if (BR.taskImageStates == variableId) {
      setTaskImageStates((com.template.cut.base.HomeTaskImageStates) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTaskImageStates(@Nullable HomeTaskImageStates TaskImageStates) {
    this.mTaskImageStates = TaskImageStates;
    synchronized(this) {
      // OR keeps any pending refresh-all bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.taskImageStates);
    // The rebind is deferred, so repeated sets before a frame lead to one glideUrls call with the
    // last url.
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
      // Clearing inside the lock lets a concurrent setter start a new pass instead of being
      // swallowed.
      mDirtyFlags = 0;
    }
    com.template.cut.base.HomeTaskImageStates taskImageStates = mTaskImageStates;
    java.lang.String taskImageStatesUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null state still reaches glideUrls, with a null url.
      if (taskImageStates != null) {
        // read taskImageStates.url
        taskImageStatesUrl = taskImageStates.getUrl();
      }
    }
    // Example: a state with url "u" stored through the setter gives flags 0x1, so glideUrls runs
    // once with "u".
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.glideUrls(this.mboundView0, taskImageStatesUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): taskImageStates
      flag 1 (0x2L): null
    flag mapping end*/
}
