/*
 * Binds a task list page: the view model's haveData, refresh, load-more and submit fields drive
 * the empty-state image and text, the list and the refresh layout, while the listeners and the
 * adapter come in through setters. Setters and field callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads only the
 * flagged view-model fields and applies the results. invalidateAll sets bit 0x200, which every
 * mask in executeBindings contains, so a full invalidation refreshes every view.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.adapter.CloudCutTaskListAdapter;
import com.template.cut.base.CloudCutTaskBean;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.cloudcut.CloudCutTaskChildViewModel;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CloudCutTaskChildFragmentBindingImpl extends CloudCutTaskChildFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings receives nulls.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveData
        flag 1 (0x2L): viewModel.successRefresh
        flag 2 (0x4L): viewModel.successLoadMoreWithNoMoreData
        flag 3 (0x8L): viewModel.successLoadMore
        flag 4 (0x10L): viewModel.submit
        flag 5 (0x20L): loadMore
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): refresh
        flag 8 (0x100L): adapter
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.haveData.get() ? false : true
        flag 11 (0x800L): viewModel.haveData.get() ? true : false
    flag mapping end*/

    public CloudCutTaskChildFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves five bound views from the root before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CloudCutTaskChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching cases 0 to 4 in onFieldChange; the array order is 0
        // root, 1 refresh layout, 2 list, 3 image, 4 text.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the layout tag on each bound view once the view is held in a field.
        this.noDataImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        // Schedules the first bind; this replaces the initial all-ones flags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; e.g. 0x241 & 0x200 is nonzero, so visibility is recomputed
            // along with everything else.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, leaving every stored variable unchanged.
        boolean variableSet = true;
        if (BR.refreshListener == variableId) {
            setRefresh((OnRefreshListener) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((CloudCutTaskChildViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CloudCutTaskListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefresh(@Nullable OnRefreshListener refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            // Bit 0x80 shares mask 0x2a0 with loadMore, so changing either listener re-passes
            // both.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CloudCutTaskChildViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0x241 to 0x250), so a new view model re-reads
            // all five fields and re-registers their slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.childViewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadMore(@Nullable OnLoadMoreListener loadMore) {
        this.mLoadMore = loadMore;
        synchronized(this) {
            // Bit 0x20 is the load-more half of mask 0x2a0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loadMore);
        super.requestRebind();
    }
    public void setAdapter(@Nullable CloudCutTaskListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x100 is tested through adapterFlags (0x300) in executeBindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.taskAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls and map to bit 1 << slot, e.g. slot 4
        // (submit) marks 0x10; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveData((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSuccessRefresh((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSuccessLoadMoreWithNoMoreData((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSuccessLoadMore((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmit((State<ArrayList<CloudCutTaskBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHaveData(State<Boolean> ViewModelHaveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessRefresh(State<Boolean> ViewModelSuccessRefresh, int fieldId) {
        // Bit 0x2 reaches mask 0x242, which re-applies the refresh finish state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessLoadMoreWithNoMoreData(State<Boolean> ViewModelSuccessLoadMoreWithNoMoreData, int fieldId) {
        // Bit 0x4 reaches mask 0x244, which re-applies the no-more-data state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessLoadMore(State<Boolean> ViewModelSuccessLoadMore, int fieldId) {
        // Bit 0x8 reaches mask 0x248, which re-applies the load-more finish state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmit(State<ArrayList<CloudCutTaskBean>> ViewModelSubmit, int fieldId) {
        // Bit 0x10 reaches mask 0x250, which re-submits the list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMore = mLoadMore;
        CloudCutTaskChildViewModel viewModel = mViewModel;
        int viewModelHaveDataViewGONEandnoDataImageviewGONEandnoDataImageViewVISIBLEViewVISIBLEViewViewModelHaveDataGetViewVISIBLEViewGONE = 0;
        ArrayList<CloudCutTaskBean> viewModelSubmitValue = null;
        ObservableField<Boolean> viewModelHaveData = null;
        boolean viewModelSuccessRefreshGet = false;
        boolean viewModelSuccessLoadMoreWithNoMoreDataGet = false;
        boolean viewModelHaveDataGet = false;
        ObservableField<Boolean> viewModelSuccessRefresh = null;
        ObservableField<ArrayList<CloudCutTaskBean>> viewModelSubmit = null;
        ObservableField<Boolean> viewModelSuccessLoadMoreWithNoMoreData = null;
        ObservableField<Boolean> viewModelSuccessLoadMore = null;
        OnRefreshListener refresh = mRefresh;
        int viewModelHaveDatanoDataImageVisibilityViewandnoDataImagemanoDataImageViewnoDataImageViewGONE = 0;
        CloudCutTaskListAdapter adapter = mAdapter;
        boolean viewModelSuccessLoadMoreGet = false;

        // 0x25f covers invalidation, the view model and all five field bits; a change to only
        // listeners or the adapter skips reading the view model.
        if ((dirtyFlags & 0x25fL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.isHaveData();
                }
                // With a null view model this passes null, which drops any earlier listener on
                // slot 0.
                updateRegistration(0, viewModelHaveData);


                if (viewModelHaveData != null) {
                    // safeUnbox turns a null Boolean into false.
                    viewModelHaveDataGet = safeUnbox(viewModelHaveData.get());
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelHaveDataGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // the list is hidden and the empty-state views are shown while haveData is true
                viewModelHaveDataViewGONEandnoDataImageviewGONEandnoDataImageViewVISIBLEViewVISIBLEViewViewModelHaveDataGetViewVISIBLEViewGONE = (viewModelHaveDataGet) ? View.VISIBLE : View.GONE;
                // The list takes the opposite value: haveData true leaves it GONE with image and
                // text VISIBLE; false or null leaves it VISIBLE with both GONE.
                viewModelHaveDatanoDataImageVisibilityViewandnoDataImagemanoDataImageViewnoDataImageViewGONE = (viewModelHaveDataGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (viewModel != null) {
                    // read viewModel.successRefresh
                    viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                }
                // Slot 1; later set() calls come back through onChangeViewModelSuccessRefresh.
                updateRegistration(1, viewModelSuccessRefresh);


                if (viewModelSuccessRefresh != null) {
                    viewModelSuccessRefreshGet = safeUnbox(viewModelSuccessRefresh.get());
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {
                if (viewModel != null) {
                    // read viewModel.successLoadMoreWithNoMoreData
                    viewModelSuccessLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                // Slot 2; a null field yields false below.
                updateRegistration(2, viewModelSuccessLoadMoreWithNoMoreData);


                if (viewModelSuccessLoadMoreWithNoMoreData != null) {
                    viewModelSuccessLoadMoreWithNoMoreDataGet = safeUnbox(viewModelSuccessLoadMoreWithNoMoreData.get());
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (viewModel != null) {
                    // read viewModel.successLoadMore
                    viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                }
                // Slot 3; a null field yields false below.
                updateRegistration(3, viewModelSuccessLoadMore);


                if (viewModelSuccessLoadMore != null) {
                    viewModelSuccessLoadMoreGet = safeUnbox(viewModelSuccessLoadMore.get());
                }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submit
                    viewModelSubmit = viewModel.getSubmit();
                }
                // Slot 4; the list is taken as held by the field, or null when it is missing.
                updateRegistration(4, viewModelSubmit);


                if (viewModelSubmit != null) {
                    viewModelSubmitValue = viewModelSubmit.get();
                }
            }
        }
        // Bits 0x200 and 0x100: the adapter is re-set on full invalidation or after setAdapter.
        long adapterFlags = dirtyFlags & 0x300L;
        if ((dirtyFlags & 0x241L) != 0) {
            // The image and text share one value; only masks with haveData, view model or
            // invalidation bits reach here.
            this.noDataImage.setVisibility(viewModelHaveDataViewGONEandnoDataImageviewGONEandnoDataImageViewVISIBLEViewVISIBLEViewViewModelHaveDataGetViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelHaveDatanoDataImageVisibilityViewandnoDataImagemanoDataImageViewnoDataImageViewGONE);
            this.noDataText.setVisibility(viewModelHaveDataViewGONEandnoDataImageviewGONEandnoDataImageViewVISIBLEViewVISIBLEViewViewModelHaveDataGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // Finishes the pending load-more with the read flag, false when the field is null.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView1, viewModelSuccessLoadMoreGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView1, viewModelSuccessLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView1, viewModelSuccessRefreshGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // Both listeners go in one call, so a change to either bit 0x20 or 0x80 re-sets the
            // pair.
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView1, refresh, loadMore);
        }
        if (adapterFlags != 0) {
            // Runs before submitList, so in a full pass the data goes to the adapter just set.
            RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Hands the current list to the recycler, or null when the view model or field is
            // missing.
            RecyclerViewbindingAdapter.submitList(this.recyclerView, viewModelSubmitValue);
        }
    }
}
