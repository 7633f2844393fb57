/*
 * Concrete binding for a LinearLayout root containing a TabLayout and a ViewPager2. The views are
 * collected into a three-slot array and passed up to the superclass. mDirtyFlags tracks pending
 * rebinds, but executeBindings only clears it, and the view model is stored without any view
 * update.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.template.cut.R;
import com.template.cut.ui.fragment.HomeChildViewModel;

public class HomeChildFragmentBindingImpl extends HomeChildFragmentBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The tab layout goes in slot 1 and the pager in slot 2. Slot 0 is the root, which is why
    // mapBindings is given a count of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tl_all, 1);
    sViewsWithIds.put(R.id.vp_home_child, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public HomeChildFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HomeChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must hold the TabLayout and slot 2 the ViewPager2, or these casts fail.
    super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x2, the one flag this class uses.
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
    // The variable id here is BR.homeChildVm, not one named after the viewModel field.
    if (BR.homeChildVm == variableId) {
      setViewModel((com.template.cut.ui.fragment.HomeChildViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeChildViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Writes nothing to the views and only resets the pending state.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
