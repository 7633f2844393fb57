/*
 * Drives the web screen from a WebStates object. Its url State loads the WebView through
 * WebViewBindingAdapter.loadPage, and its name State becomes the included title bar's title. The
 * title's back button routes through an OnClickListener to ClickProxy.back. Changes to either
 * State field, to states or to the click proxy set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears them, re-reads only dirty values, and then runs the title
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to
 * the title binding.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The root at index 0 includes one layout, include_base_title, whose binding lands in slot 2
    // of a 3-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"include_base_title"},
      new int[] {2},
      new int[] {R.layout.include_base_title});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.webkit.WebView webView;
  @Nullable
  public final com.template.cut.databinding.IncludeBaseTitleBinding titleBinding;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener backClickListener;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed State fields (url and name). The WebView sits in slot 1 and the
    // title binding in slot 2.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    this.titleBinding = (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[2];
    // Registering the title as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.titleBinding);
    this.webView = (android.webkit.WebView) bindings[1];
    this.webView.setTag(null);
    setRootTag(root);
    // listeners
    backClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit. It is included in masks 0x1b, 0x19 and 0x1a, and on its
        // own it selects setting the back listener.
        mDirtyFlags = 0x10L;
    }
    // The title binding is invalidated too, because it is rebound only through executeBindingsOn
    // at the end of executeBindings.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title alone still counts, so a caller waiting for bindings also waits
    // for the title.
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.webClick == variableId) {
      setClickProxy((com.template.cut.ui.activity.WebActivity.ClickProxy) variable);
    }
    else if (BR.webVm == variableId) {
      setStates((com.template.cut.ui.activity.WebStates) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickProxy(@Nullable com.template.cut.ui.activity.WebActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      // 0x4 appears in no mask of executeBindings. The proxy is read at click time in
      // _internalCallbackOnClick, so a new proxy needs no view update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.webClickProxy);
    super.requestRebind();
  }
  public void setStates(@Nullable com.template.cut.ui.activity.WebStates States) {
    this.mStates = States;
    synchronized(this) {
      // 0x8 lies in masks 0x19 and 0x1a, so a new states object causes both url and name to be
      // re-read and re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.webStates);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title binding gets the same owner, so its observed values follow the same lifecycle as
    // this screen.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the url State and slot 1 the name State, matching the updateRegistration calls.
    // Only BR._all changes mark them dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeStatesUrl((com.template.cut.reform.State<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeStatesName((com.template.cut.reform.State<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeStatesUrl(com.template.cut.reform.State<java.lang.String> StatesUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStatesName(com.template.cut.reform.State<java.lang.String> StatesName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that changes during this pass set bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String statesUrlGetStr = null;
    java.lang.String statesNameGetStr = null;
    com.template.cut.ui.activity.WebStates states = mStates;
    com.template.cut.reform.State<java.lang.String> statesUrl = null;
    com.template.cut.reform.State<java.lang.String> statesName = null;

    // 0x1b is every bit except the click-proxy bit 0x4. Example: a name change gives 0x2, which
    // passes 0x1a but not 0x19, so only the title is updated and the page is not reloaded.
    if ((dirtyFlags & 0x1bL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {
        // read states != null ? states.url : null
        statesUrl = ((states != null) ? states.getUrl() : null);
        // Registering slot 0 with the current url State moves the observer off any previous one.
        // With states null, null is registered and statesUrl stays null.
        updateRegistration(0, statesUrl);


        if (statesUrl != null) {
          // read States.url.get()
          statesUrlGetStr = statesUrl.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read states != null ? states.name : null
        statesName = ((states != null) ? states.getName() : null);
        updateRegistration(1, statesName);


        if (statesName != null) {
          // read States.name.get()
          statesNameGetStr = statesName.get();
        }
      }
    }
    // The back listener is set only on a full refresh, since it is assigned once in the
    // constructor.
    if ((dirtyFlags & 0x10L) != 0) {

      this.titleBinding.setClickBack(backClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.titleBinding.setTitle(statesNameGetStr);
    }
    // The page loads only when the url, states or full-refresh bit is set, so a title change alone
    // does not reload it. A null url is passed as is.
    if ((dirtyFlags & 0x19L) != 0) {

      com.template.cut.bind.WebViewBindingAdapter.loadPage(this.webView, statesUrlGetStr);
    }
    // Runs the title binding's pending updates, including the title and listener just set, within
    // this same pass.
    executeBindingsOn(titleBinding);
  }
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
    com.template.cut.ui.activity.WebActivity.ClickProxy clickProxy = mClickProxy;
    boolean hasClickProxy = false;
    // clickProxy.back()
    hasClickProxy = (clickProxy) != (null);
    // With no proxy set, the click is dropped silently.
    if (hasClickProxy) {
      clickProxy.back();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): states.url
      flag 1 (0x2L): states.name
      flag 2 (0x4L): clickProxy
      flag 3 (0x8L): states
      flag 4 (0x10L): null
    flag mapping end*/
}
