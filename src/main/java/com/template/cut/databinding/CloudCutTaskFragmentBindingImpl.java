/*
 * Connects the cloud-cut task screen layout to its view model, list adapter and click proxy.
 * Setters and two LiveData observers set bits in mDirtyFlags. executeBindings takes and clears
 * those bits and, per mask, re-registers the observers, feeds the indicator and pager, and
 * installs the adapter. Five click listeners are attached on the full-invalidate pass. Each one
 * passes its source id to _internalCallbackOnClick, which reads mClickProxy at click time. Because
 * of that late read, changing the click proxy never needs a view update.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;
import com.template.cut.bind.MagicIndicatorBindAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;

public class CloudCutTaskFragmentBindingImpl extends CloudCutTaskFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding tag are given fixed slots 9 to 11, so mapBindings can
        // find the app bar, the toolbar layout and the title image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.iv_title, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CloudCutTaskFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots in total: 0 to 8 hold tagged views and 9 to 11 hold the id-mapped
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CloudCutTaskFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1. updateLiveDataRegistration
        // uses them for fragmentData and viewpagerIndex, and onFieldChange switches on the same
        // numbers.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.coverImage.setTag(null);
        this.magicIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings. Setting it alone makes
                // the first pass do all the work: listeners, indicator, adapter and pager.
                mDirtyFlags = 0x20L;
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
        // Each known id is routed to its setter. Any other id leaves variableSet false.
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.cloudcut.CloudCutTaskFViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setListAdapter((com.template.cut.adapter.CloudCutTaskListAdapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.cloudcut.CloudCutTaskFViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0x25 and 0x26. A new view model therefore re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x10 falls under no mask in executeBindings, so no view is rewritten. Clicks
            // read mClickProxy directly instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setListAdapter(@Nullable com.template.cut.adapter.CloudCutTaskListAdapter ListAdapter) {
        this.mListAdapter = ListAdapter;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x28, so only the RecyclerView adapter is reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the slot given to updateLiveDataRegistration. Any other slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onFragmentDataChanged((com.kunminx.architecture.domain.message.MutableResult<com.template.cut.ui.cloudcut.CloudCutTaskFragmentData>) object, fieldId);
            case 1 :
                return onViewpagerIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onFragmentDataChanged(com.kunminx.architecture.domain.message.MutableResult<com.template.cut.ui.cloudcut.CloudCutTaskFragmentData> ViewModelFragmentData, int fieldId) {
        // A LiveData change is reported with BR._all. Setting bit 0x1 and returning true lets the
        // base class ask for a rebind, which refreshes only the indicator through mask 0x25.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewpagerIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewpagerIndex, int fieldId) {
        // Bit 0x2 matches only mask 0x26, so a new pager index moves only the ViewPager2.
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
        synchronized(this) {
            // The flags are taken and cleared under one lock, so changes that arrive during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.adapter.CloudCutTaskListAdapter listAdapter = mListAdapter;
        com.template.cut.ui.cloudcut.CloudCutTaskFViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.template.cut.ui.cloudcut.CloudCutTaskFragmentData> viewModelFragmentData = null;
        int viewModelViewpagerIndexGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViewpagerIndex = null;
        com.template.cut.ui.cloudcut.CloudCutTaskFragmentData viewModelFragmentDataValue = null;
        java.lang.Integer viewModelViewpagerIndexGetValueJavaLangIntegerViewModelViewpagerIndexGetValue = null;

        // Mask 0x27 joins the two LiveData bits, the view-model bit and the full-invalidate bit. A
        // change to only the adapter or the click proxy skips this block.
        if ((dirtyFlags & 0x27L) != 0) {



                // For example, a fragmentData change sets 0x1, and 0x1 & 0x25 = 0x1, so this
                // branch runs and the pager branch does not.
                if ((dirtyFlags & 0x25L) != 0) {
                    viewModelFragmentData = null;
                    if (viewModel != null) {
                        // read viewModel.fragmentData
                        viewModelFragmentData = viewModel.getFragmentData();
                    }
                    // This is called even with null, so the slot-0 observer moves to the current
                    // LiveData, or is dropped when the view model or its field is null.
                    updateLiveDataRegistration(0, viewModelFragmentData);


                    if (viewModelFragmentData != null) {
                        // read viewModel.fragmentData.value
                        viewModelFragmentDataValue = viewModelFragmentData.getValue();
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    viewModelViewpagerIndex = null;
                    if (viewModel != null) {
                        // read viewModel.viewpagerIndex
                        viewModelViewpagerIndex = viewModel.getViewpagerIndex();
                    }
                    // The same rule applies for slot 1: the observer follows whichever pager-index
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(1, viewModelViewpagerIndex);


                    if (viewModelViewpagerIndex != null) {
                        // read viewModel.viewpagerIndex.value
                        viewModelViewpagerIndexGetValueJavaLangIntegerViewModelViewpagerIndexGetValue = viewModelViewpagerIndex.getValue();
                    }


                    // safeUnbox turns a null Integer into 0. A missing view model, LiveData or
                    // value therefore sends the pager to index 0.
                    viewModelViewpagerIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewpagerIndexGetValueJavaLangIntegerViewModelViewpagerIndexGetValue);
                }
        }
        // Only the full-invalidate bit attaches listeners. Because the listener objects never
        // change, later passes do not need to attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.coverImage.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The data value is null when the view model or its LiveData is absent. The third
            // argument is always null here.
            MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, viewModelFragmentDataValue, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The adapter is passed as stored, including null when no adapter has been set.
            RecyclerViewbindingAdapter.setAdapter(this.recyclerView, listAdapter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, viewModelViewpagerIndexGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the proxy into a local once keeps the null check and the call on the
                // same object. A null proxy makes the click do nothing.
                com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy clickProxy = mClickProxy;
                if ((clickProxy) != (null)) {
                    clickProxy.toMyAccount();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy clickProxy = mClickProxy;
                if ((clickProxy) != (null)) {
                    clickProxy.toQuestionHelp();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy clickProxy = mClickProxy;
                if ((clickProxy) != (null)) {
                    clickProxy.toTaskDetails();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy clickProxy = mClickProxy;
                if ((clickProxy) != (null)) {
                    // Sources 4 and 5, from mboundView7 and mboundView8, share toConsult and are
                    // told apart only by the argument, 1 or 2.
                    clickProxy.toConsult(1);
                }
                break;
            }
            case 5: {
                com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy clickProxy = mClickProxy;
                if ((clickProxy) != (null)) {
                    clickProxy.toConsult(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentData
        flag 1 (0x2L): viewpagerIndex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listAdapter
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
