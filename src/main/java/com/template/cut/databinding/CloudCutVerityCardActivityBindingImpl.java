/*
 * Binds the card list screen: mapBindings resolves the layout into five slots, the included title
 * bar becomes a child binding, and two click listeners forward to the ClickProxy by source id.
 * Pending work is kept as bits in mDirtyFlags: 0x8 for full invalidation, 0x4 for a new click
 * proxy, and 0x1 for a title change reported by the child. executeBindings takes and clears the
 * bits under the lock and applies the listeners and fixed title only when 0x8 was set. It then
 * runs the child's own pending bindings.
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

public class CloudCutVerityCardActivityBindingImpl extends CloudCutVerityCardActivityBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, contains one include of include_base_title whose binding lands in slot 2;
    // the size 5 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"include_base_title"},
      new int[] {2},
      new int[] {R.layout.include_base_title});
    // Views that have an id but no binding expression are found by id and placed in fixed slots:
    // the refresh layout at 3 and the recycler view at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_cards, 3);
    sViewsWithIds.put(R.id.rv_cards, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView actionText;
  @Nullable
  public final View.OnClickListener backClickListener;
  @Nullable
  public final View.OnClickListener submitClickListener;

  // mDirtyFlags
  public long mDirtyFlags = -1L;

  public CloudCutVerityCardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CloudCutVerityCardActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, id 0, the title bar binding, which onFieldChange handles.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
      , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText = (android.widget.TextView) bindings[1];
    this.actionText.setTag(null);
    // Makes this binding the container of the title bar binding, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // listeners
    this.backClickListener = new OnClickListener(this, 1);
    this.submitClickListener = new OnClickListener(this, 2);
    // Schedules the first binding pass, which is the one that attaches the listeners and title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here, since 0x8 alone gates everything executeBindings
        // applies to its own views.
        mDirtyFlags = 8L;
    }
    // The child is invalidated too, so the title bar redraws when executeBindingsOn reaches it.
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
    if (BR.vm == variableId) {
      setViewModel((com.template.cut.ui.cloudcut.CloudCutVerityCardViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClickProxy((com.template.cut.ui.cloudcut.CloudCutVerityCardActivity.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the view model: no dirty bit is set and no rebind is requested.
   */
  public void setViewModel(@Nullable com.template.cut.ui.cloudcut.CloudCutVerityCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setClickProxy(@Nullable com.template.cut.ui.cloudcut.CloudCutVerityCardActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
        // Bit 0x4 is not tested by executeBindings, because the proxy is read fresh from
        // mClickProxy on each click.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickProxy);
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
    // Returning true tells ViewDataBinding that a rebind is needed; changes to any other field of
    // the child are ignored.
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
    // Taking and zeroing the flags in one locked step means a change arriving during binding sets
    // new bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.actionText.setOnClickListener(this.submitClickListener);
      this.titleBar.setClickBack(backClickListener);
      this.titleBar.setTitle("我的名片");
    }
    // Runs after setClickBack and setTitle, so the child binds with the values just handed to it.
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;
    // clickProxy
    com.template.cut.ui.cloudcut.CloudCutVerityCardActivity.ClickProxy clickProxy = mClickProxy;



    // mClickProxy is copied to a local before the null check, so a concurrent setClickProxy cannot
    // null it between check and call. Source 1 calls back and source 2 calls toSubmitTask; with a
    // null proxy the click does nothing.
    switch(sourceId) {
      case 1: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          clickProxy.back();
        }
        break;
      }
      case 2: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          clickProxy.toSubmitTask();
        }
        break;
      }
    }
  }
}
