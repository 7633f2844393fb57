/*
 * Connects a SingleVideoStates object to the stroke image and the tip text. Three observable State
 * fields (tip text, progress, image URL) are watched, and a change to any of them sets a bit in
 * mDirtyFlags. Setting states or invalidating also marks bits and asks for a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reads only the State fields
 * whose bits are set, re-registers observers for them, and calls the image, progress and text
 * adapters selected by those same bits.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;

public class ActivityVideoCuttingSingleResultBindingImpl extends ActivityVideoCuttingSingleResultBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the two title view ids to slots 3 and 4 of the bindings array. Slots 0 to 2 hold the
    // root, the stroke image and the tip text, as the three-argument constructor reads them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.render_title, 3);
    sViewsWithIds.put(R.id.export_title, 4);
  }
  // views
  @NonNull
  public final android.widget.TextView tipText;

  public ActivityVideoCuttingSingleResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-entry array with one slot per view, and the next constructor indexes
    // into it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityVideoCuttingSingleResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable State fields tracked, matching local field ids 0 to 2 in
    // onFieldChange. bindings[4] is passed as exportTitle and bindings[3] as renderTitle, matching
    // the id map above.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.template.cut.ui.view.ImagViewStroke) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.strokeImage.setTag(null);
    this.tipText = (android.widget.TextView) bindings[2];
    this.tipText.setTag(null);
    setRootTag(root);
    // invalidateAll comes last so the first full bind is scheduled only after every view field has
    // been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing into them. 0x20 alone is the full-refresh bit,
        // and every mask in executeBindings (0x29, 0x2a, 0x2c) includes it, so all three views get
        // rebound.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, telling the caller this binding has no such variable.
    if (BR.singleStates == variableId) {
      setStates((com.template.cut.ui.activity.SingleVideoStates) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.template.cut.ui.activity.VideoCuttingSingleResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStates(@Nullable com.template.cut.ui.activity.SingleVideoStates States) {
    this.mStates = States;
    synchronized(this) {
      // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new states object causes all three State
      // fields to be re-read and re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.singleStates);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.template.cut.ui.activity.VideoCuttingSingleResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatesShowtipList((com.template.cut.reform.State<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeStatesProgress((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeStatesImageUrl((com.template.cut.reform.State<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeStatesShowtipList(com.template.cut.reform.State<java.lang.String> StatesShowtipList, int fieldId) {
    // Only a whole-object change (BR._all) dirties the tip; any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStatesProgress(com.template.cut.reform.State<java.lang.Integer> StatesProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStatesImageUrl(com.template.cut.reform.State<java.lang.String> StatesImageUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed in one locked step. Changes that arrive during the bind then set
    // fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.template.cut.ui.activity.SingleVideoStates states = mStates;
    int statesProgressGetInt = 0;
    java.lang.String statesShowtipListGetStr = null;
    java.lang.String statesImageUrlGetStr = null;
    com.template.cut.reform.State<java.lang.String> statesShowtipList = null;
    com.template.cut.reform.State<java.lang.Integer> statesProgress = null;
    com.template.cut.reform.State<java.lang.String> statesImageUrl = null;

    // 0x2f covers bits 0x1, 0x2, 0x4, 0x8 and 0x20 and excludes only the view-model bit 0x10, so a
    // view-model change alone reads nothing.
    if ((dirtyFlags & 0x2fL) != 0) {


      // Example: a progress change alone gives dirty 0x2. 0x2 & 0x29 is 0, so the tip is skipped,
      // while 0x2 & 0x2a is nonzero, so only progress is read.
      if ((dirtyFlags & 0x29L) != 0) {
        // read states != null ? states.showtipList : null
        statesShowtipList = ((states != null) ? states.getShowtipList() : null);
        // Registering the current State object in slot 0 replaces the observer on any earlier one.
        // After states is swapped, only the new State triggers onFieldChange.
        updateRegistration(0, statesShowtipList);


        if (statesShowtipList != null) {
          // read States.showtipList.get()
          statesShowtipListGetStr = statesShowtipList.get();
        }
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        // read states != null ? states.progress : null
        statesProgress = ((states != null) ? states.getProgress() : null);
        updateRegistration(1, statesProgress);


        // If states or progress is null, statesProgressGetInt stays 0, and safeUnbox also turns a
        // null Integer into 0.
        if (statesProgress != null) {
          // read States.progress.get()
          statesProgressGetInt = safeUnbox(statesProgress.get());
        }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        // read states != null ? states.imageUrl : null
        statesImageUrl = ((states != null) ? states.getImageUrl() : null);
        updateRegistration(2, statesImageUrl);


        if (statesImageUrl != null) {
          // read States.imageUrl.get()
          statesImageUrlGetStr = statesImageUrl.get();
        }
      }
    }
    // Views are updated with the same masks used for reading, so a value is pushed only right
    // after it was read. A null URL or null tip is passed through as null.
    if ((dirtyFlags & 0x2cL) != 0) {

      com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.strokeImage, statesImageUrlGetStr);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      com.template.cut.ui.activity.ImageViewStrokeBindAdapter.setProgressStorke(this.strokeImage, statesProgressGetInt);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, statesShowtipListGetStr);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): states.showtipList
      flag 1 (0x2L): states.progress
      flag 2 (0x4L): states.imageUrl
      flag 3 (0x8L): states
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
