/*
 * Binds the commission ranking screen, with setters and child notifications marking bits in
 * mDirtyFlags. The bits are 0x1 for a title bar title change, 0x2 for a change in the view model's
 * submit field, 0x4 for the click proxy, 0x8 for the view model, 0x10 for the adapter and 0x20 for
 * full invalidation. executeBindings takes the bits under the lock and runs each block whose mask
 * matches, then runs the title bar's own bindings. The back button forwards to ClickProxy.back
 * through source id 1.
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

public class CommissionRankActivityBindingImpl extends CommissionRankActivityBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 1 contains one include of include_base_title, bound into slot 3. The frame
    // layout with id fl_distribution has no binding expression and is located by id into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
      new String[] {"include_base_title"},
      new int[] {3},
      new int[] {R.layout.include_base_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_distribution, 4);
  }
  // listeners
  @Nullable
  public final View.OnClickListener backClickListener;

  // mDirtyFlags
  public long mDirtyFlags = -1L;

  public CommissionRankActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CommissionRankActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observed local fields: 0 for the title bar binding and 1 for the submit field
    // registered in executeBindings. The base rootLayout field receives slot 1, contentLayout
    // receives slot 0 (the root view), and the ranking list is slot 2.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[3]
      );
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.rankList.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // listeners
    this.backClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in all three masks executeBindings tests, so a full invalidation
        // reruns every block.
        mDirtyFlags = 32L;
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
    if (BR.adapter == variableId) {
      setAdapter((com.template.cut.adapter.DistriViewDataAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.template.cut.ui.activity.CommissionRankViewModel) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((com.template.cut.ui.activity.CommissionRankActivity.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable com.template.cut.adapter.DistriViewDataAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // 0x10 falls only in mask 0x30, so a new adapter is reattached without the list being
        // re-read.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.template.cut.ui.activity.CommissionRankViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 falls in mask 0x2a, so after a new view model executeBindings fetches its submit
        // field and registers on it.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rankViewModel);
    super.requestRebind();
  }
  public void setClickProxy(@Nullable com.template.cut.ui.activity.CommissionRankActivity.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.rankClickProxy);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
      case 1 :
        // Local field 1 is the submit field that executeBindings registers with
        // updateRegistration.
        return onDistriDataChanged((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>>) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(com.template.cut.databinding.IncludeBaseTitleBinding TitleBinding, int fieldId) {
    if (fieldId == BR.title) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }
  public final boolean onDistriDataChanged(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>> distriData, int fieldId) {
    // BR._all means the observed object reported a change as a whole, so bit 0x2 makes the list be
    // re-read and resubmitted.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.template.cut.ui.activity.CommissionRankViewModel viewModel = mViewModel;
    com.template.cut.adapter.DistriViewDataAdapter adapter = mAdapter;
    java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates> viewModelSubmitDataList = null;
    androidx.databinding.ObservableField<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>> viewModelSubmit = null;

    // Mask 0x2a joins full invalidation (0x20), a new view model (0x8) and a change in the submit
    // field (0x2). For example, setViewModel makes 0x8 & 0x2a non-zero, so the list is fetched
    // from the new model.
    if ((dirtyFlags & 0x2aL) != 0) {

      if (viewModel != null) {
        // read viewModel.submit
        viewModelSubmit = viewModel.getSubmit();
      }
      // Registration runs even when the field is null, which drops the listener on any previously
      // observed field, so an old view model's changes stop triggering rebinds.
      updateRegistration(1, viewModelSubmit);

      if (viewModelSubmit != null) {
        // read viewModel.submit.get()
        viewModelSubmitDataList = viewModelSubmit.get();
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {

      com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.rankList, adapter);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // Runs after the adapter block, so when both are due in one pass, as after invalidateAll,
      // the adapter is attached before the list is submitted. A null view model or field submits
      // null.
      com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.rankList, viewModelSubmitDataList);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // The listener and fixed title are handed to the title bar only on full invalidation.
      this.titleBar.setClickBack(backClickListener);
      this.titleBar.setTitle("带货佣金排行");
    }
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;
    // clickProxy
    com.template.cut.ui.activity.CommissionRankActivity.ClickProxy clickProxy = mClickProxy;



    // clickProxy != null
    clickProxyJavaLangObjectNull = (clickProxy) != (null);
    // Only the back listener exists, so sourceId is not checked. The proxy is copied to a local
    // before the null check, and a null proxy ignores the click.
    if (clickProxyJavaLangObjectNull) {


      clickProxy.back();
    }
  }
}
