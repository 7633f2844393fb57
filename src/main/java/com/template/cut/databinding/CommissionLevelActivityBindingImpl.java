/*
 * Binds the commission level rules screen, whose layout maps to two slots: the root at 0 and the
 * included title bar binding at 1. A single click listener with source id 1 forwards to
 * ClickProxy.back. mDirtyFlags uses 0x8 for full invalidation, 0x2 for a new click proxy and 0x1
 * for a title change in the child. executeBindings acts only on 0x8, giving the child its back
 * listener and fixed title, and then runs the child's pending bindings.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;

public class CommissionLevelActivityBindingImpl extends CommissionLevelActivityBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes include_base_title, whose binding is put in slot 1; there are no id-only
    // views, so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
      new String[] {"include_base_title"},
      new int[] {1},
      new int[] {R.layout.include_base_title});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  public final View.OnClickListener backClickListener;

  // mDirtyFlags
  public long mDirtyFlags = -1L;

  public CommissionLevelActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CommissionLevelActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, the title bar binding, which is id 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding as the child's container, so the child's rebind requests go through
    // it.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // listeners
    this.backClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation sets only 0x8, the one bit executeBindings tests.
        mDirtyFlags = 8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The recognised ids are BR.clickProxy and BR.vm; any other id returns false.
    if (BR.clickProxy == variableId) {
      setClickProxy((com.template.cut.ui.activity.CommissionLevelActivity.ClickProxy) variable);
    }
    else if (BR.vm == variableId) {
      setViewModel((com.template.cut.ui.activity.CommissionLevelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the view model; it sets no dirty bit and requests no rebind.
   */
  public void setViewModel(@Nullable com.template.cut.ui.activity.CommissionLevelViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setClickProxy(@Nullable com.template.cut.ui.activity.CommissionLevelActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
        // Bit 0x2 needs no work in executeBindings, because the click callback reads mClickProxy
        // at click time.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.levelClickProxy);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(com.template.cut.databinding.IncludeBaseTitleBinding TitleBinding, int fieldId) {
    // Only a change to the child's title field marks 0x1 and reports that a rebind is needed.
    if (fieldId == BR.title) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared in one locked step, so a change made during binding schedules a
      // further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.titleBar.setClickBack(backClickListener);
      this.titleBar.setTitle("高佣等级规则");
    }
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickProxy
    com.template.cut.ui.activity.CommissionLevelActivity.ClickProxy clickProxy = mClickProxy;
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;



    // clickProxy != null
    clickProxyJavaLangObjectNull = (clickProxy) != (null);
    // With one listener there is no switch on sourceId. The proxy is copied to a local before the
    // null check, and a null proxy makes the click do nothing.
    if (clickProxyJavaLangObjectNull) {


      clickProxy.back();
    }
  }
}
