/*
 * Binds the select-music fragment's layout to a view model, two refresh-layout listeners and an
 * adapter, and pushes their values into an image, a text view, a pull-to-refresh layout and a
 * list. Each setter and each observed field change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose mask matches. Bits 0x1 to 0x20 belong to the six observable fields read from the
 * view model (local ids 0 to 5), 0x40 to 0x200 to the four settable variables, and 0x400 to a full
 * invalidation that every mask includes. Every field mask also contains 0x200, so replacing the
 * view model re-reads and re-registers all six observables.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragmentSelectMusicBindingImpl extends FragmentSelectMusicBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views that are
     * picked up only by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at bindings[2]; it is shown and hidden together with imageView by the has-data
     * flag.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Visible exactly when the has-data flag is false; it is also the target of every finish and
     * listener call in executeBindings.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Receives the adapter, the submitted list and the data-changed notice.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView musicList;

    public FragmentSelectMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, 0 to 4, hold the root, imageView, mboundView2, refreshLayout and
        // musicList, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSelectMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable fields this binding can register, one for each local id
        // 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.musicList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.musicList.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then sets the 0x400
        // bit so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 alone rather than ORing it in; every mask in executeBindings
                // includes this bit, so one full pass re-reads all variables and observables
                // anyway.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or field change has happened since the last executeBindings
            // cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter; an unknown id returns false so the caller
        // can tell the variable is not part of this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.refresh == variableId) {
            setBackMusicFragmentDataGoodsRefresh((OnRefreshListener) variable);
        }
        else if (BR.loadMore == variableId) {
            setBackMusicFragmentDataGoodsLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setMusicAdapter((com.template.cut.adapter.BackMusicAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.fragment.SelectMusicFragmentRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackMusicFragmentDataGoodsRefresh(@Nullable OnRefreshListener BackMusicFragmentDataGoodsRefresh) {
        // Marks bit 0x40 and notifies under BR.goodsRefresh; executeBindings reinstalls both
        // listeners through mask 0x4c0 whenever either one changes.
        this.goodsRefresh = BackMusicFragmentDataGoodsRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.goodsRefresh);
        super.requestRebind();
    }
    @Override
    public void setBackMusicFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener BackMusicFragmentDataGoodsLoadMore) {
        // Bit 0x80 shares mask 0x4c0 with the refresh listener, so both listeners are passed
        // together to setSMLZListener, including the one that did not change.
        this.goodsLoadMore = BackMusicFragmentDataGoodsLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.goodsLoadMore);
        super.requestRebind();
    }
    public void setMusicAdapter(@Nullable com.template.cut.adapter.BackMusicAdapter musicAdapter) {
        // Bit 0x100 triggers only the setAdapter step (mask 0x500); the list contents come
        // separately from the submit observable.
        this.backMusicAdapter = musicAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.musicAdapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.template.cut.ui.fragment.SelectMusicFragmentRequest ViewModel) {
        // A new view model re-reads and re-registers all six observables; a null one unregisters
        // them and binds their default values.
        this.selectMusicFragmentRequest = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings; ids
        // outside 0 to 5 are ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsIsHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGoodsShowLoadMoreWithNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeGoodsRefreshSuccess((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNotifyDataSetChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.BackMusicState>>) object, fieldId);
            case 5 :
                return onChangeGoodsLoadMoreSuccess((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGoodsIsHaveData(com.template.cut.reform.State<java.lang.Boolean> ViewModelGoodsIsHaveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other property id is reported as
        // unhandled. The other five handlers follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGoodsShowLoadMoreWithNoMoreData(com.template.cut.reform.State<java.lang.Boolean> ViewModelGoodsShowLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 reruns only the finish-load-more-with-no-more-data step.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGoodsRefreshSuccess(com.template.cut.reform.State<java.lang.Boolean> ViewModelGoodsRefreshSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 reruns only the finish-refresh step.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotifyDataSetChanged(com.template.cut.reform.State<java.lang.Boolean> ViewModelNotifyDataSetChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 reruns only the list data-changed notice.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.BackMusicState>> ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 resubmits the list to musicList.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGoodsLoadMoreSuccess(com.template.cut.reform.State<java.lang.Boolean> ViewModelGoodsLoadMoreSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 reruns only the finish-load-more step.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<java.lang.Boolean> viewModelGoodsIsHaveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsShowLoadMoreWithNoMoreData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsRefreshSuccess = false;
        ObservableField<java.lang.Boolean> viewModelGoodsRefreshSuccess = null;
        com.template.cut.adapter.BackMusicAdapter musicAdapter = this.backMusicAdapter;
        java.lang.Boolean viewModelNotifyDataSetChangedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData = false;
        ObservableField<java.lang.Boolean> viewModelNotifyDataSetChanged = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataSetChanged = false;
        ObservableField<java.lang.Boolean> viewModelGoodsShowLoadMoreWithNoMoreData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadMoreSuccess = false;
        com.template.cut.base.BasePageViewModel viewModel = this.selectMusicFragmentRequest;
        ObservableField<java.lang.Boolean> viewModelGoodsLoadMoreSuccess = null;
        java.lang.Boolean viewModelGoodsShowLoadMoreWithNoMoreDataGet = null;
        int viewModelGoodsIsHaveDataViewGONEViewVISIBLE = 0;
        java.util.ArrayList viewModelSubmitGet = null;
        int viewModelGoodsIsHaveDataViewModelGoodsIsHaveDataViewVISIBLEViewGONE = 0;
        ObservableField<java.util.ArrayList<com.template.cut.base.BackMusicState>> viewModelSubmit = null;
        java.lang.Boolean viewModelGoodsLoadMoreSuccessGet = null;
        java.lang.Boolean viewModelGoodsIsHaveDataGet = null;
        java.lang.Boolean viewModelGoodsRefreshSuccessGet = null;
        OnRefreshListener goodsRefresh = this.goodsRefresh;
        OnLoadMoreListener goodsLoadMore = this.goodsLoadMore;

        // Mask 0x601 matches a change in the has-data observable, a replaced view model, or a full
        // invalidation.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    viewModelGoodsIsHaveData = viewModel.isHaveData();
                }
                // updateRegistration moves slot 0's listener to the current observable, or drops
                // it when the observable is null, so later changes reach onFieldChange with id 0.
                updateRegistration(0, viewModelGoodsIsHaveData);


                if (viewModelGoodsIsHaveData != null) {
                    viewModelGoodsIsHaveDataGet = viewModelGoodsIsHaveData.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as having no data.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsIsHaveDataGet);
            if((dirtyFlags & 0x601L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData ? View.VISIBLE : View.GONE
                viewModelGoodsIsHaveDataViewModelGoodsIsHaveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData ? View.GONE : View.VISIBLE
                viewModelGoodsIsHaveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsIsHaveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // This value comes from getSuccrssLoadMoreWithNoMoreData and is registered in
                    // slot 1.
                    viewModelGoodsShowLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                updateRegistration(1, viewModelGoodsShowLoadMoreWithNoMoreData);


                if (viewModelGoodsShowLoadMoreWithNoMoreData != null) {
                    viewModelGoodsShowLoadMoreWithNoMoreDataGet = viewModelGoodsShowLoadMoreWithNoMoreData.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsShowLoadMoreWithNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsShowLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    viewModelGoodsRefreshSuccess = viewModel.getSuccessRefresh();
                }
                updateRegistration(2, viewModelGoodsRefreshSuccess);


                if (viewModelGoodsRefreshSuccess != null) {
                    viewModelGoodsRefreshSuccessGet = viewModelGoodsRefreshSuccess.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsRefreshSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsRefreshSuccessGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // getNotifyDataList supplies the data-changed flag for musicList, registered
                    // in slot 3.
                    viewModelNotifyDataSetChanged = viewModel.getNotifyDataList();
                }
                updateRegistration(3, viewModelNotifyDataSetChanged);


                if (viewModelNotifyDataSetChanged != null) {
                    viewModelNotifyDataSetChangedGet = viewModelNotifyDataSetChanged.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataSetChanged = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotifyDataSetChangedGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // The submitted list is not unboxed; it stays null when the view model or its
                    // value is absent, and that null is passed on to submitList.
                    viewModelSubmit = viewModel.getSubmit();
                }
                updateRegistration(4, viewModelSubmit);


                if (viewModelSubmit != null) {
                    viewModelSubmitGet = viewModelSubmit.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    viewModelGoodsLoadMoreSuccess = viewModel.getSuccessLoadMore();
                }
                updateRegistration(5, viewModelGoodsLoadMoreSuccess);


                if (viewModelGoodsLoadMoreSuccess != null) {
                    viewModelGoodsLoadMoreSuccessGet = viewModelGoodsLoadMoreSuccess.get();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadMoreSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsLoadMoreSuccessGet);
        }
        // Example: when isHaveData holds true, imageView and mboundView2 become VISIBLE and
        // refreshLayout GONE; false or null gives the reverse.
        if ((dirtyFlags & 0x601L) != 0) {

            this.imageView.setVisibility(viewModelGoodsIsHaveDataViewModelGoodsIsHaveDataViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelGoodsIsHaveDataViewModelGoodsIsHaveDataViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(viewModelGoodsIsHaveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Each finish step passes its unboxed flag to SmartRefreshLayoutBindingAdapter, and
            // runs only when its own bit, the view-model bit or the full bit is set.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadMoreSuccess);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsShowLoadMoreWithNoMoreData);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsRefreshSuccess);
        }
        // Mask 0x4c0 matches a change in either listener or a full invalidation; both current
        // listeners, possibly null, are handed over together.
        if ((dirtyFlags & 0x4c0L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, goodsRefresh, goodsLoadMore);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.notifyCurrentListChanged(this.musicList, androidxDatabindingViewDataBindingSafeUnboxViewModelNotifyDataSetChanged);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Mask 0x500 matches only an adapter change or a full invalidation, so a new view
            // model alone leaves the adapter in place.
            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.musicList, musicAdapter);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Mask 0x610 matches a new list value, a new view model or a full invalidation; the
            // list reference is passed as read, possibly null.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.musicList, viewModelSubmitGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
