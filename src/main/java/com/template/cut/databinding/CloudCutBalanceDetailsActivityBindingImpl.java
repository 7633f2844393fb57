/*
 * Binds the balance-details screen: observable fields on the view model drive the empty-state
 * image and text, the list, the refresh layout's finish states and the included title bar, while
 * setters feed in the listeners, adapter and click proxy. Each setter and each field-change
 * callback ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the view-model fields whose bits are set, and pushes
 * the results to the views. Bit 0x1000, set by invalidateAll, is part of every mask in
 * executeBindings, so a full invalidation refreshes every view. The included title binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed alongside this
 * one.
 */
package com.template.cut.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.adapter.CloudCutBalanceDetailsAdapter;
import com.template.cut.base.CloudCutBalanceDetailsBean;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.cloudcut.CloudCutBalanceDetailsActivity;
import com.template.cut.ui.cloudcut.CloudCutBalanceDetailsViewModel;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Implements OnClickListener.Listener so the one click callback built in the constructor routes
 * back into _internalCallbackOnClick with source id 1.
 */
public class CloudCutBalanceDetailsActivityBindingImpl extends CloudCutBalanceDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the six bound views; index 0, the root, includes include_base_title, whose
        // binding lands in bindings[5].
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {com.template.cut.R.layout.include_base_title});
        // No extra views are mapped by id alone, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    // Custom Callbacks
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Resolves the six bound views from the root, then hands the array to the main constructor.
     */
    public CloudCutBalanceDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CloudCutBalanceDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, matching cases 0 to 6 in onFieldChange; the array order is
        // 0 root, 1 refresh layout, 2 list, 3 image, 4 text, 5 included title.
        super(bindingComponent, root, 7
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (IncludeBaseTitleBinding) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the layout tag on each bound view once the view is held in a field.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.includeBaseTitle);
        this.titleView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind; this replaces the initial all-ones flags with 0x1000, which
        // still matches every mask in executeBindings.
        invalidateAll();
    }

    // Back button of the included title bar; the source id is not checked.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The proxy is read at click time, so one set after binding still gets the click; with
        // none set, the click does nothing.
        CloudCutBalanceDetailsActivity.ClickProxy clickProxy = this.mClickProxy;
        if (clickProxy != null) {
            clickProxy.back();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x1000 alone is enough because every mask in
            // executeBindings contains it, e.g. 0x1402 & 0x1000 is nonzero, so visibility is
            // recomputed.
            mDirtyFlags = 0x1000L;
        }
        // The included title is invalidated too, so its views refresh in the same pass through
        // executeBindingsOn.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so anyone waiting on this binding also
        // waits for the child.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, leaving every stored variable
        // unchanged.
        boolean variableSet = true;
        if (BR.loadmore == variableId) {
            setLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((OnRefreshListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CloudCutBalanceDetailsAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((CloudCutBalanceDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CloudCutBalanceDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMore(@Nullable OnLoadMoreListener loadMore) {
        this.mLoadMore = loadMore;
        synchronized(this) {
            // Bit 0x80 shares mask 0x1180 with refresh, so changing either listener re-passes both
            // to the refresh layout.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadMore);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable OnRefreshListener refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            // Bit 0x100 is the refresh half of mask 0x1180.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    public void setAdapter(@Nullable CloudCutBalanceDetailsAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x200 only feeds mask 0x1200, which re-sets the adapter on the list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CloudCutBalanceDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 is in every view-model mask (0x1401 to 0x1440), so a new view model
            // re-reads all six fields and re-registers their slots; with null, every read value
            // falls back to its default.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CloudCutBalanceDetailsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // The proxy needs no view update; it is read directly when the back button is clicked.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes with the same lifecycle owner as this binding.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and map to bit 1 <<
        // slot, e.g. slot 3 (successLoadMore) marks 0x8; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessRefresh((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeHaveData((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeBaseTitle((IncludeBaseTitleBinding) object, fieldId);
            case 3 :
                return onChangeSuccessLoadMore((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((State<String>) object, fieldId);
            case 5 :
                return onChangeSuccessLoadMoreWithNoMoreData((State<Boolean>) object, fieldId);
            case 6 :
                return onChangeSubmit((State<ArrayList<CloudCutBalanceDetailsBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSuccessRefresh(State<Boolean> ViewModelSuccessRefresh, int fieldId) {
        // Only a whole-object change (BR._all), as an ObservableField reports on set, marks bit
        // 0x1; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHaveData(State<Boolean> ViewModelHaveData, int fieldId) {
        // Bit 0x2 reaches mask 0x1402, which recomputes the visibility of the image, list and
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseTitle(IncludeBaseTitleBinding baseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessLoadMore(State<Boolean> ViewModelSuccessLoadMore, int fieldId) {
        // Bit 0x8 reaches mask 0x1408, which re-applies the load-more finish state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(State<String> ViewModelTitle, int fieldId) {
        // Bit 0x10 reaches mask 0x1410, which re-sends the title to the included bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessLoadMoreWithNoMoreData(State<Boolean> ViewModelSuccessLoadMoreWithNoMoreData, int fieldId) {
        // Bit 0x20 reaches mask 0x1420, which re-applies the no-more-data finish state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmit(State<ArrayList<CloudCutBalanceDetailsBean>> ViewModelSubmit, int fieldId) {
        // Bit 0x40 reaches mask 0x1440, which re-submits the list to the recycler.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-bind sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setter-held values are read once, so the whole pass works from one snapshot.
        OnLoadMoreListener loadMore = mLoadMore;
        OnRefreshListener refresh = mRefresh;
        CloudCutBalanceDetailsAdapter adapter = this.mAdapter;
        int viewModelHaveDataViewVISIBLEViewGONE = 0;
        String vieModelTitleValue = null;
        ArrayList<CloudCutBalanceDetailsBean> vieModelSubmitValue = null;
        boolean vieModelSuccessLoadMoreWithNoMoreData = false;
        boolean vieModelSuccessLoadMore = false;
        boolean viewModelHaveDataGet = false;
        boolean vieModelSuccessRefresh = false;
        ObservableField<Boolean> viewModelSuccessRefresh = null;
        CloudCutBalanceDetailsViewModel viewModel = this.mViewModel;
        int viewModelHaveDatamimageViewandRGONEViewVISIBLE = 0;
        ObservableField<String> viewModelTitle = null;
        ObservableField<ArrayList<CloudCutBalanceDetailsBean>> viewModelSubmit = null;
        ObservableField<Boolean> viewModelHaveData = null;
        ObservableField<Boolean> viewModelSuccessLoadMoreWithNoMoreData = null;
        ObservableField<Boolean> viewModelSuccessLoadMore = null;

        // 0x147b covers invalidation, the view model and the six field bits apart from 0x4; a
        // change to only listeners, adapter or proxy skips reading the view model.
        if ((dirtyFlags & 0x147bL) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                // With a null view model the field stays null, and updateRegistration then drops
                // any earlier listener on slot 0.
                if (viewModel != null) {
                    // read viewModel.successRefresh
                    viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                }
                // This registration is what routes a later set() on this field to onFieldChange
                // slot 0.
                updateRegistration(0, viewModelSuccessRefresh);
                if (viewModelSuccessRefresh != null) {
                    // safeUnbox turns a null Boolean into false, so an unset field finishes the
                    // refresh with false.
                    vieModelSuccessRefresh = safeUnbox(viewModelSuccessRefresh.get());
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.isHaveData();
                }
                // Slot 1; a later set() on haveData comes back through onChangeHaveData.
                updateRegistration(1, viewModelHaveData);
                if (viewModelHaveData != null) {
                    viewModelHaveDataGet = safeUnbox(viewModelHaveData.get());
                }
                if ((dirtyFlags & 0x1402L) != 0) {
                    if (viewModelHaveDataGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // the list is hidden and the empty-state views are shown while haveData is true
                viewModelHaveDataViewVISIBLEViewGONE = (viewModelHaveDataGet) ? View.GONE : View.VISIBLE;
                // imageView and titleView share this value, the opposite of the list's; e.g.
                // haveData false or null leaves the list VISIBLE and both of these GONE.
                viewModelHaveDatamimageViewandRGONEViewVISIBLE = (viewModelHaveDataGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                if (viewModel != null) {
                    // read viewModel.successLoadMore
                    viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                }
                // Slot 3; the value read below is passed to the load-more finish call.
                updateRegistration(3, viewModelSuccessLoadMore);
                if (viewModelSuccessLoadMore != null) {
                    vieModelSuccessLoadMore = safeUnbox(viewModelSuccessLoadMore.get());
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 4; the title text goes to the included bar unchanged, or null when the
                // field or view model is missing.
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    vieModelTitleValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.successLoadMoreWithNoMoreData
                    viewModelSuccessLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                // Slot 5; null here yields false through safeUnbox.
                updateRegistration(5, viewModelSuccessLoadMoreWithNoMoreData);
                if (viewModelSuccessLoadMoreWithNoMoreData != null) {
                    vieModelSuccessLoadMoreWithNoMoreData = safeUnbox(viewModelSuccessLoadMoreWithNoMoreData.get());
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submit
                    viewModelSubmit = viewModel.getSubmit();
                }
                // Slot 6; the list is taken as held by the field, or null when the field or view
                // model is missing.
                updateRegistration(6, viewModelSubmit);
                if (viewModelSubmit != null) {
                    vieModelSubmitValue = viewModelSubmit.get();
                }
            }
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // Runs only for mask 0x1402, i.e. haveData, the view model or full invalidation
            // changed.
            this.imageView.setVisibility(viewModelHaveDatamimageViewandRGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelHaveDataViewVISIBLEViewGONE);
            this.titleView.setVisibility(viewModelHaveDatamimageViewandRGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // Finishes the pending load-more with the read flag, which is false when the field is
            // null.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView1, vieModelSuccessLoadMore);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // Passes the no-more-data flag, false when the field is null.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView1, vieModelSuccessLoadMoreWithNoMoreData);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Passes the refresh result, false when the field is null.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView1, vieModelSuccessRefresh);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            // Both listeners go in one call, so a change to either bit 0x80 or 0x100 re-sets the
            // pair.
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView1, refresh, loadMore);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Sets the adapter first; in a full pass, submitList below then hands the data to the
            // adapter just set.
            RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            // Hands the current list to the recycler; null when the view model or field is null.
            RecyclerViewbindingAdapter.submitList(this.recyclerView, vieModelSubmitValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // mCallback1 is final, so it is handed to the title bar only on full invalidation.
            this.includeBaseTitle.setClickBack(mCallback1);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            this.includeBaseTitle.setTitle(vieModelTitleValue);
        }
        // Runs the included title's pending bindings now, so its title and back button update in
        // this same pass.
        executeBindingsOn(includeBaseTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.successRefresh
        flag 1 (0x2L): viewModel.haveData
        flag 2 (0x4L): includeBaseTitle
        flag 3 (0x8L): viewModel.successLoadMore
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.successLoadMoreWithNoMoreData
        flag 6 (0x40L): viewModel.submit
        flag 7 (0x80L): loadMore
        flag 8 (0x100L): refresh
        flag 9 (0x200L): adapter
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): clickProxy
        flag 12 (0x1000L): null
    flag mapping end*/
}
