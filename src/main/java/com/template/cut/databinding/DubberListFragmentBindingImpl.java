/*
 * Binds a list screen's view model, adapter and two pull-to-refresh listeners to an image, a text
 * view, a SmartRefreshLayout and a RecyclerView. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Seven State fields of the view model are watched through
 * local ids 0 to 6, which match the onFieldChange cases and the low seven flag bits. Bit 0x800,
 * set by invalidateAll, is part of every mask, so a full invalidation redraws everything.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DubberListFragmentBindingImpl extends DubberListFragmentBinding  {

    /**
     * Both tables stay null: there are no included layouts and no views looked up by id, so
     * mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public DubberListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five view slots, which the next constructor reads as root (0),
        // image (1), text (2), refresh layout (3) and recycler view (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DubberListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the local field count, one per watched view-model observable (ids 0 to 6). The
        // image from slot 1 and the recycler view from slot 4 go to the base constructor.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each setTag(null) clears the tag that was used to locate the view, once the view is held
        // in a field.
        this.emptyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Earlier bits can be dropped because 0x800 alone is in
                // every mask tested by executeBindings, so each branch runs anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, whether it came from a setter, an observable change or
            // invalidateAll; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to a typed setter. Unknown ids change nothing and
        // return false. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.mVm == variableId) {
            setViewModel((com.template.cut.ui.fragment.DubberListViewModel) variable);
        }
        else if (BR.dubberListAdapter == variableId) {
            setAdapter((com.template.cut.adapter.NewDubberListAdapter) variable);
        }
        else if (BR.loadListener == variableId) {
            setDubberListLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.listener == variableId) {
            setDubberListRefresh((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.fragment.DubberListViewModel ViewModel) {
        // Flag 0x80 is in the masks for all seven view-model observables, so a new view model
        // re-reads and re-registers each of them on the next pass. The listener and adapter
        // bindings are not redone.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dubberListViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.template.cut.adapter.NewDubberListAdapter Adapter) {
        // Flag 0x100 only reaches the 0x900 check, so replacing the adapter re-attaches it to the
        // recycler view without touching the view-model outputs.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dubberListAdapter);
        super.requestRebind();
    }
    @Override
    public void setDubberListLoadMore(@Nullable OnLoadMoreListener DubberListLoadMore) {
        // Flag 0x200 and the refresh listener's 0x400 share mask 0xe00, so changing either
        // listener reapplies both together.
        this.loadMoreListener = DubberListLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dubberListLoadMore);
        super.requestRebind();
    }
    @Override
    public void setDubberListRefresh(@Nullable OnRefreshListener DubberListRefresh) {
        this.refreshListener = DubberListRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dubberListRefresh);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSuccrssLoadMoreWithNoMoreDataChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNoMoreDataChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onNotifyDataListChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSuccessRefreshChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSubmitChanged((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.DubberListState>>) object, fieldId);
            case 5 :
                return onHaveDataChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onSuccessLoadMoreChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSuccrssLoadMoreWithNoMoreDataChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccrssLoadMoreWithNoMoreData, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; changes reported
        // under other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoMoreDataChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotifyDataListChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelNotifyDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessRefreshChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the submitList call, which hands the current list value to the recycler
     * view.
     */
    public final boolean onSubmitChanged(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.DubberListState>> ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessLoadMoreChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHaveDataChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.noMoreData
        ObservableField<java.lang.Boolean> viewModelNoMoreData = null;
        // viewModel.notifyDataList
        ObservableField<java.lang.Boolean> viewModelNotifyDataList = null;
        // viewModel.succrssLoadMoreWithNoMoreData
        ObservableField<java.lang.Boolean> viewModelSuccrssLoadMoreWithNoMoreData = null;
        // Stays 0 unless the haveData block runs, and it is only applied to views under that same
        // mask.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHaveDataVISIBLEGONE = 0;
        // adapter
        com.template.cut.adapter.NewDubberListAdapter adapter = this.adapter;
        // viewModel.haveData
        ObservableField<java.lang.Boolean> viewModelHaveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveData = false;
        // viewModel.submit
        ObservableField<java.util.ArrayList<com.template.cut.base.DubberListState>> viewModelSubmit = null;
        java.util.ArrayList<com.template.cut.base.DubberListState> viewModelSubmitGet = null;
        // viewModel.successLoadMore
        ObservableField<java.lang.Boolean> viewModelSuccessLoadMore = null;
        // viewModel.successRefresh
        ObservableField<java.lang.Boolean> viewModelSuccessRefresh = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataList = false;
        // loadMoreListener
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoMoreData = false;
        // refreshListener
        OnRefreshListener refreshListener = this.refreshListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessLoadMore = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessRefresh = false;
        // viewModel
        com.template.cut.base.BasePageViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSuccrssLoadMoreWithNoMoreData = false;

        // Mask 0x881 is invalidateAll (0x800) plus viewModel (0x80) plus this field (0x1). The
        // other view-model blocks follow the same pattern with their own bit, for example 0x8a0
        // for haveData (0x20) and 0x8c0 for successLoadMore (0x40).
        if ((dirtyFlags & 0x881L) != 0) {


                // With no view model the field stays null, and safeUnbox turns the null into
                // false, so a missing view model reads as false.
                if (viewModel != null) {
                    // read viewModel.succrssLoadMoreWithNoMoreData
                    viewModelSuccrssLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                // Ties this observable to local id 0, so its later changes come back through
                // onFieldChange case 0 and set bit 0x1.
                updateRegistration(0, viewModelSuccrssLoadMoreWithNoMoreData);


                // read viewModel.succrssLoadMoreWithNoMoreData.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelSuccrssLoadMoreWithNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccrssLoadMoreWithNoMoreData != null ? viewModelSuccrssLoadMoreWithNoMoreData.get() : null);
        }
        if ((dirtyFlags & 0x882L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noMoreData
                    viewModelNoMoreData = viewModel.getNoMoreData();
                }
                updateRegistration(1, viewModelNoMoreData);


                // read viewModel.noMoreData.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoMoreData != null ? viewModelNoMoreData.get() : null);
        }
        if ((dirtyFlags & 0x884L) != 0) {


                if (viewModel != null) {
                    // read viewModel.notifyDataList
                    viewModelNotifyDataList = viewModel.getNotifyDataList();
                }
                updateRegistration(2, viewModelNotifyDataList);


                // read viewModel.notifyDataList.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataList = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotifyDataList != null ? viewModelNotifyDataList.get() : null);
        }
        if ((dirtyFlags & 0x888L) != 0) {


                if (viewModel != null) {
                    // read viewModel.successRefresh
                    viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                }
                updateRegistration(3, viewModelSuccessRefresh);


                // read viewModel.successRefresh.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessRefresh = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessRefresh != null ? viewModelSuccessRefresh.get() : null);
        }
        if ((dirtyFlags & 0x890L) != 0) {


                if (viewModel != null) {
                    // read viewModel.submit
                    viewModelSubmit = viewModel.getSubmit();
                }
                updateRegistration(4, viewModelSubmit);


                // Unlike the Boolean fields, the list is not unboxed. A missing view model, field
                // or value leaves viewModelSubmitGet null, and submitList then receives null.
                if (viewModelSubmit != null) {
                    // read viewModel.submit.get()
                    viewModelSubmitGet = viewModelSubmit.get();
                }
        }
        if ((dirtyFlags & 0x8a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.isHaveData();
                }
                updateRegistration(5, viewModelHaveData);


                // read viewModel.haveData.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelHaveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveData != null ? viewModelHaveData.get() : null);
            if ((dirtyFlags & 0x8a0L) != 0) {
                // Bits 0x2000 (true) and 0x1000 (false) are set only in the local copy and record
                // which way haveData went.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelHaveData) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read viewModel.haveData ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelHaveDataVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHaveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.successLoadMore
                    viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                }
                updateRegistration(6, viewModelSuccessLoadMore);


                // read viewModel.successLoadMore.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessLoadMore != null ? viewModelSuccessLoadMore.get() : null);
        }

        // The empty-state image and the text share one visibility value; both show only while
        // haveData is true.
        if ((dirtyFlags & 0x8a0L) != 0) {

            this.emptyImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHaveDataVISIBLEGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHaveDataVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            // Each refresh-layout adapter call gets a plain boolean, so null values arrive as
            // false.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessLoadMore);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSuccrssLoadMoreWithNoMoreData);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessRefresh);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZnoMoreData(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNoMoreData);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Both listeners are passed in one call, so a change to either one re-sends the pair;
            // either may be null.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, refreshListener, loadMoreListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // This runs before the list calls below. On a full rebind the adapter is therefore
            // attached before notifyCurrentListChanged and submitList act on the recycler view.
            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.notifyCurrentListChanged(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataList);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, viewModelSubmitGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.succrssLoadMoreWithNoMoreData
        flag 1 (0x2L): viewModel.noMoreData
        flag 2 (0x4L): viewModel.notifyDataList
        flag 3 (0x8L): viewModel.successRefresh
        flag 4 (0x10L): viewModel.submit
        flag 5 (0x20L): viewModel.haveData
        flag 6 (0x40L): viewModel.successLoadMore
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): adapter
        flag 9 (0x200L): loadMoreListener
        flag 10 (0x400L): refreshListener
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): viewModel.haveData is false
        flag 13 (0x2000L): viewModel.haveData is true
    flag mapping end*/
}
