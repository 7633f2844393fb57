/*
 * Binds a title bar from an array of root views, using the first one as the binding root. A back
 * button, a divider and a title text are located by tag and placed in three slots. Each setter
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of
 * the bits and updates only the views whose bits are set.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class IncludeBaseTitleBindingImpl extends IncludeBaseTitleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @Nullable
  public static final IncludedLayouts sIncludes;

  static {
    sIncludes = null;
    // With no id-only views, all three views come from tags. Slot 0 holds the divider, slot 1 the
    // back button and slot 2 the title text.
    sViewsWithIds = null;
  }

  @NonNull
  public final TextView titleText;

  public IncludeBaseTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public IncludeBaseTitleBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The base class gets root[0] as its root, with slot 1 as the back button and slot 0 as the
    // divider.
    super(bindingComponent, root[0], 0, (ImageView) bindings[1], (View) bindings[0]);
    this.backButton.setTag(null);
    this.dividerView.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    // Passing the whole array tags every root view, not just root[0].
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. Both masks in executeBindings (0x6 and 0x5) include it, so the
      // pass that follows sets both the listener and the text.
      mDirtyFlags = 0x4L;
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
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.clickBack == variableId) {
      setClickBack((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized (this) {
      // Bit 0x1 marks the title. The property notification and the rebind request follow, so the
      // text updates on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setClickBack(@Nullable View.OnClickListener ClickBack) {
    this.clickBack = ClickBack;
    synchronized (this) {
      // Bit 0x2 marks the click listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickBack);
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
      // The bits are copied and cleared under the lock. A setter that runs during the pass sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    android.view.View.OnClickListener clickBack = this.clickBack;
    // 0x6 is the clickBack bit plus the full-rebind bit. After only setTitle, the flags are 0x1,
    // and 0x1 & 0x6 is 0, so the listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      this.backButton.setOnClickListener(clickBack);
    }
    // 0x5 is the title bit plus the full-rebind bit. For example, 0x1 & 0x5 is 0x1, so a title
    // change alone updates the text.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): clickBack
      flag 2 (0x4L): null
  flag mapping end*/
}
