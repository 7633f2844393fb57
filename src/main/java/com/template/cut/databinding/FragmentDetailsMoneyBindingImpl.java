/*
 * Keeps a money-details layout in step with a request object, two listeners and an adapter.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings then reads only the changed values and pushes them to the views. Five observable
 * fields of the request are watched under local ids 0 to 4, and each id passed to
 * updateRegistration matches a case in onFieldChange. Besides driving the refresh layout and the
 * list, the haveData flag switches visibility between the no-data image and text on one side and
 * the refresh layout on the other.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragmentDetailsMoneyBindingImpl extends FragmentDetailsMoneyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds every view by its binding tag. Slots 0 to 4 go to the
        // root, the image, the text, the refresh layout and the recycler view.
        sViewsWithIds = null;
    }
    // one bit per observed field and variable; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView notDataText;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentDetailsMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentDetailsMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching ids 0 to 4. The image at slot 1 is
        // held by the base class.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            );
        // The tags only served mapBindings in locating each view, so they are reset to null once
        // the views are captured.
        this.notDataImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notDataText = (android.widget.TextView) bindings[2];
        this.notDataText.setTag(null);
        this.smartRefreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.smartRefreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x400. Every mask in executeBindings includes
        // that bit (0x51f, 0x501, 0x502, 0x504, 0x508, 0x510, 0x620, 0x480), so the first pass
        // updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them. No pending change is
                // lost, because 0x400 sits in every mask.
                mDirtyFlags = 0x400L;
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

    /**
     * Maps each BR id to its setter, with viewModel routed to setRequest and moneyStates to
     * setStates. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.refreshListener == variableId) {
            setDetailsMoneyRefresh((OnRefreshListener) variable);
        }
        else if (BR.moneyStates == variableId) {
            setStates((com.template.cut.ui.fragment.MoneyDetailFragmentStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.DetailsMoneyAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setRequest((com.template.cut.ui.fragment.MoneyDetailsRequest) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setDetailsMoneyLoadMore((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in masks 0x501, 0x502, 0x504, 0x508 and 0x510, so a new request re-reads all
     * five observables and moves their registrations to the new object.
     */
    public void setRequest(@Nullable com.template.cut.ui.fragment.MoneyDetailsRequest Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.moneyRequest);
        super.requestRebind();
    }
    /**
     * Bit 0x20 and the load-more bit 0x200 both feed mask 0x620, so changing either listener
     * passes both to setSMLZListener again.
     */
    @Override
    public void setDetailsMoneyRefresh(@Nullable OnRefreshListener DetailsMoneyRefresh) {
        this.mRefresh = DetailsMoneyRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detailsMoneyRefresh);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is tested only by mask 0x620.
     */
    @Override
    public void setDetailsMoneyLoadMore(@Nullable OnLoadMoreListener DetailsMoneyLoadMore) {
        this.mLoadMore = DetailsMoneyLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detailsMoneyLoadMore);
        super.requestRebind();
    }
    public void setStates(@Nullable com.template.cut.ui.fragment.MoneyDetailFragmentStates States) {
        this.mStates = States;
    }
    /**
     * Bit 0x80 feeds only mask 0x480, so a new adapter is attached without resubmitting the list.
     */
    public void setAdapter(@Nullable com.template.cut.adapter.DetailsMoneyAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.moneyAdapter);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 is successRefresh, 1 is haveData, 2 is
     * successLoadMore, 3 is the no-more-data flag and 4 is submit. This order follows this class's
     * own registrations, not the friends binding's order. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRequestHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRequestSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRequestNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRequestSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.DetailedStates>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRequestSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> RequestSuccessRefresh, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the haveData read and the visibility switch under mask 0x502.
     */
    public final boolean onChangeRequestHaveData(com.template.cut.reform.State<java.lang.Boolean> RequestHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives only setSMLZfinishLoadMore.
     */
    public final boolean onChangeRequestSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> RequestSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives only setSMLZfinishLoadMoreWithNoMoreData.
     */
    public final boolean onChangeRequestNoMoreData(com.template.cut.reform.State<java.lang.Boolean> RequestNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives only the submitList branch.
     */
    public final boolean onChangeRequestSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.DetailedStates>> RequestSubmit, int fieldId) {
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
        // Reads and clears the bits in one locked step, so a change that lands during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bindable variable is read once into a local, so every branch of this pass sees the
        // same values.
        OnRefreshListener refresh = mRefresh;
        java.util.ArrayList<com.template.cut.base.DetailedStates> requestSubmitGetValue = null;
        com.template.cut.adapter.DetailsMoneyAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<java.lang.Boolean> requestNoMoreDataGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> requestHaveDataGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> requestSuccessLoadMoreGet = null;
        boolean requestNoMoreData = false;
        OnLoadMoreListener loadMore = mLoadMore;
        java.lang.Boolean requestSuccessLoadMoreGetValue = null;
        java.lang.Boolean requestNoMoreDataGetValue = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.template.cut.base.DetailedStates>> requestSubmitGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> requestSuccessRefreshGet = null;
        com.template.cut.base.BasePageViewModel request = mRequest;
        boolean requestHaveData = false;
        boolean requestSuccessLoadMore = false;
        java.lang.Boolean requestHaveDataGetValue = null;
        java.lang.Boolean requestSuccessRefreshGetValue = null;
        boolean requestSuccessRefresh = false;
        // Both values default to 0, which is View.VISIBLE. They are applied only under mask 0x502,
        // and under that mask they are always computed first.
        int notDataVisibility = 0;
        int refreshLayoutVisibility = 0;

        // Example: setRequest alone gives dirtyFlags 0x100. This test passes and all five inner
        // reads run, but the listener and adapter branches are skipped because neither 0x620 nor
        // 0x480 contains 0x100.
        if ((dirtyFlags & 0x51fL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {
                    if (request != null) {
                        // read request.successRefresh
                        requestSuccessRefreshGet = request.getSuccessRefresh();
                    }
                    // Re-points local field 0 at the current observable, or drops the watch when
                    // the request or the field is null.
                    updateRegistration(0, requestSuccessRefreshGet);


                    // A null request or a null field leaves the value null, and safeUnbox turns
                    // that into false.
                    if (requestSuccessRefreshGet != null) {
                        // read request.successRefresh.get()
                        requestSuccessRefreshGetValue = requestSuccessRefreshGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.successRefresh.get())
                requestSuccessRefresh = androidx.databinding.ViewDataBinding.safeUnbox(requestSuccessRefreshGetValue);
            }
            if ((dirtyFlags & 0x502L) != 0) {
                    if (request != null) {
                        // read request.haveData
                        requestHaveDataGet = request.isHaveData();
                    }
                    updateRegistration(1, requestHaveDataGet);


                    // Example: if the request is null or haveData holds null, safeUnbox gives
                    // false. The image and text are then GONE and the refresh layout is VISIBLE.
                    if (requestHaveDataGet != null) {
                        // read request.haveData.get()
                        requestHaveDataGetValue = requestHaveDataGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.haveData.get())
                requestHaveData = androidx.databinding.ViewDataBinding.safeUnbox(requestHaveDataGetValue);
                // The bits 0x800, 0x1000, 0x2000 and 0x4000 are set only on the local snapshot and
                // are never written back to mDirtyFlags.
                if((dirtyFlags & 0x502L) != 0) {
                    if(requestHaveData) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // image and text show while haveData is set; the refresh layout takes the opposite
                notDataVisibility = requestHaveData ? android.view.View.VISIBLE : android.view.View.GONE;
                refreshLayoutVisibility = requestHaveData ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    if (request != null) {
                        // read request.successLoadMore
                        requestSuccessLoadMoreGet = request.getSuccessLoadMore();
                    }
                    updateRegistration(2, requestSuccessLoadMoreGet);


                    if (requestSuccessLoadMoreGet != null) {
                        // read request.successLoadMore.get()
                        requestSuccessLoadMoreGetValue = requestSuccessLoadMoreGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.successLoadMore.get())
                requestSuccessLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(requestSuccessLoadMoreGetValue);
            }
            if ((dirtyFlags & 0x508L) != 0) {
                    if (request != null) {
                        // read request.succrssLoadMoreWithNoMoreData
                        requestNoMoreDataGet = request.getSuccrssLoadMoreWithNoMoreData();
                    }
                    updateRegistration(3, requestNoMoreDataGet);


                    if (requestNoMoreDataGet != null) {
                        // read request.succrssLoadMoreWithNoMoreData.get()
                        requestNoMoreDataGetValue = requestNoMoreDataGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.succrssLoadMoreWithNoMoreData.get())
                requestNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(requestNoMoreDataGetValue);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                    if (request != null) {
                        // read request.submit
                        requestSubmitGet = request.getSubmit();
                    }
                    // The list is not unboxed. A null request or a null field passes a null list
                    // to submitList.
                    updateRegistration(4, requestSubmitGet);


                    if (requestSubmitGet != null) {
                        // read request.submit.get()
                        requestSubmitGetValue = requestSubmitGet.get();
                    }
            }
        }

        // All three views are set together, so either the no-data pair shows or the refresh layout
        // does, never both at once.
        if ((dirtyFlags & 0x502L) != 0) {

            this.notDataImage.setVisibility(notDataVisibility);
            this.notDataText.setVisibility(notDataVisibility);
            this.smartRefreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.smartRefreshLayout, requestSuccessLoadMore);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.smartRefreshLayout, requestNoMoreData);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.smartRefreshLayout, requestSuccessRefresh);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Both listeners go through one call, which is why mask 0x620 combines both listener
            // bits.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.smartRefreshLayout, refresh, loadMore);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, requestSubmitGetValue);
        }
    }
}
