/*
 * Binds a fragment layout holding a SmartRefreshLayout and a RecyclerView to a request object, a
 * refresh listener, a load-more listener and a list adapter. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes a
 * snapshot of those bits, re-reads only the values whose bits are set, and pushes them to the
 * views through static binding adapters. Four observable fields of the request are watched under
 * local field ids 0 to 3, and each id passed to updateRegistration must match the case that
 * onFieldChange routes to it. A constant shape is applied to the title text only on a full
 * invalidation.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shape.ShapeBindingAdapter;

import com.template.cut.R;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragmentDetailsFriendsBindingImpl extends FragmentDetailsFriendsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the no-data image the fixed slot 4 in the array that mapBindings fills, so the
        // constructor can hand it to the base class by index.
        sViewsWithIds.put(R.id.homoedata_notData_img, 4);
    }
    // one bit per observed field and variable; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentDetailsFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a five-slot array. Slots 0 to 3 are read
        // as the root, the refresh layout, the recycler view and the text view, and slot 4 holds
        // the image placed there by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentDetailsFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching registration ids 0 to 3 in
        // executeBindings. The image from slot 4 and the text view from slot 3 are passed up for
        // the base class to hold.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on bound views only served mapBindings in finding them, so each one is reset to
        // null once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind. invalidateAll replaces the initial -1 with 0x100, and
        // every mask tested in executeBindings includes that bit, so every branch runs on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Any pending field bits it drops are still
                // covered, because 0x100 is part of each mask in executeBindings (0x11f, 0x111,
                // 0x112, 0x114, 0x118, 0x160, 0x180 and 0x100).
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field callback or invalidateAll, means
            // executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setRequest((com.template.cut.ui.fragment.UserDetailsFriendsRequest) variable);
        }
        else if (BR.refresh == variableId) {
            setDetailsFriendsRefresh((OnRefreshListener) variable);
        }
        else if (BR.loadMore == variableId) {
            setDetailsFriendsLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.DetailsFriendsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in masks 0x111, 0x112, 0x114 and 0x118, so a new request re-reads all four
     * observables and moves their registrations to the new object. The bit is set under the lock
     * before requestRebind, so the scheduled pass is sure to see it.
     */
    public void setRequest(@Nullable com.template.cut.ui.fragment.UserDetailsFriendsRequest Request) {
        this.request = Request;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.friendsRequest);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only by mask 0x160. A new refresh listener therefore re-attaches both
     * listeners and leaves every other view alone.
     */
    @Override
    public void setDetailsFriendsRefresh(@Nullable OnRefreshListener DetailsFriendsRefresh) {
        this.listener2 = DetailsFriendsRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detailsFriendsRefresh);
        super.requestRebind();
    }
    /**
     * Bit 0x40 shares mask 0x160 with the refresh listener, so both listeners are passed together
     * to setSMLZListener whenever either one changes.
     */
    @Override
    public void setDetailsFriendsLoadMore(@Nullable OnLoadMoreListener DetailsFriendsLoadMore) {
        this.listener = DetailsFriendsLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detailsFriendsLoadMore);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds only mask 0x180, so swapping the adapter does not resubmit the list. The list
     * is pushed again only when the submit field, the request or a full invalidation sets a bit in
     * 0x112.
     */
    public void setAdapter(@Nullable com.template.cut.adapter.DetailsFriendsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.friendsAdapter);
        super.requestRebind();
    }

    /**
     * Receives changes from registered observables. localFieldId is the id given to
     * updateRegistration: 0 is successRefresh, 1 is submit, 2 is the no-more-data flag and 3 is
     * successLoadMore. A true result makes the base class request a rebind, while an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRequestSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.FriendsData>>) object, fieldId);
            case 2 :
                return onChangeRequestNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRequestSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRequestSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> RequestSuccessRefresh, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. A change to any other
        // property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule as the refresh flag and sets bit 0x2, which drives only the submitList
     * branch.
     */
    public final boolean onChangeRequestSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.FriendsData>> RequestSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives only setSMLZfinishLoadMoreWithNoMoreData.
     */
    public final boolean onChangeRequestNoMoreData(com.template.cut.reform.State<java.lang.Boolean> RequestNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives only setSMLZfinishLoadMore.
     */
    public final boolean onChangeRequestSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> RequestSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bindable variable is copied into a local once, so the whole pass works from a
        // single set of values.
        com.template.cut.base.BasePageViewModel request = this.request;
        OnRefreshListener refreshListener = this.listener2;
        OnLoadMoreListener loadMoreListener = this.listener;
        boolean requestSuccessRefresh = false;
        boolean requestSuccessLoadMore = false;
        com.template.cut.adapter.DetailsFriendsAdapter adapter = this.adapter;
        boolean requestNoMoreData = false;
        androidx.databinding.ObservableField<java.lang.Boolean> requestSuccessRefreshGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> requestSuccessLoadMoreGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> requestNoMoreDataGet = null;
        java.lang.Boolean requestNoMoreDataGetValue = null;
        java.lang.Boolean requestSuccessLoadMoreGetValue = null;
        java.util.ArrayList<com.template.cut.base.FriendsData> requestSubmitGetValue = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.template.cut.base.FriendsData>> requestSubmitGet = null;
        java.lang.Boolean requestSuccessRefreshGetValue = null;

        // Passes when any of the four field bits, the request bit or the full-invalidation bit is
        // set. Example: if only successLoadMore changed, dirtyFlags is 0x8. This test passes, but
        // among the inner tests only 0x118 does, and later only setSMLZfinishLoadMore runs.
        if ((dirtyFlags & 0x11fL) != 0) {

            if((dirtyFlags & 0x111L) != 0) {

                if (request != null) {
                    // read request.successRefresh
                    requestSuccessRefreshGet = request.getSuccessRefresh();
                }
                // Re-points local field 0 at the current observable, or drops the watch when the
                // request or the field is null, so later changes reach
                // onChangeRequestSuccessRefresh.
                updateRegistration(0, requestSuccessRefreshGet);


                // A null request or a null field leaves the value null, and safeUnbox turns that
                // into false, so the adapter is then called with false.
                if (requestSuccessRefreshGet != null) {
                    // read request.successRefresh.get()
                    requestSuccessRefreshGetValue = requestSuccessRefreshGet.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.successRefresh.get())
                requestSuccessRefresh = androidx.databinding.ViewDataBinding.safeUnbox(requestSuccessRefreshGetValue);
            }
            if((dirtyFlags & 0x112L) != 0) {

                if (request != null) {
                    // read request.submit
                    requestSubmitGet = request.getSubmit();
                }
                // The list is not unboxed. A null request or a null field passes a null list to
                // submitList.
                updateRegistration(1, requestSubmitGet);


                if (requestSubmitGet != null) {
                    // read request.submit.get()
                    requestSubmitGetValue = requestSubmitGet.get();
                }
            }
            if((dirtyFlags & 0x114L) != 0) {

                    if (request != null) {
                        // read request.succrssLoadMoreWithNoMoreData
                        requestNoMoreDataGet = request.getSuccrssLoadMoreWithNoMoreData();
                    }
                    updateRegistration(2, requestNoMoreDataGet);


                    if (requestNoMoreDataGet != null) {
                        // read request.succrssLoadMoreWithNoMoreData.get()
                        requestNoMoreDataGetValue = requestNoMoreDataGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.succrssLoadMoreWithNoMoreData.get())
                requestNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(requestNoMoreDataGetValue);
            }

            if((dirtyFlags & 0x118L) != 0) {

                    if (request != null) {
                        // read request.successLoadMore
                        requestSuccessLoadMoreGet = request.getSuccessLoadMore();
                    }
                    updateRegistration(3, requestSuccessLoadMoreGet);


                    if (requestSuccessLoadMoreGet != null) {
                        // read request.successLoadMore.get()
                        requestSuccessLoadMoreGetValue = requestSuccessLoadMoreGet.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(request.successLoadMore.get())
                requestSuccessLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(requestSuccessLoadMoreGetValue);
            }
        }

        // View updates run only after all reads are done. Each one is guarded by the same mask as
        // its read, so a value is pushed only when its source changed or on a full invalidation.
        if ((dirtyFlags & 0x118L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView1, requestSuccessLoadMore);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView1, requestNoMoreData);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView1, requestSuccessRefresh);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Both listeners go through one call, which is why mask 0x160 combines both listener
            // bits.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView1, refreshListener, loadMoreListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.mboundView2, adapter);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.mboundView2, requestSubmitGetValue);
        }
        // Every argument is a constant, so nothing bindable affects the shape. It is applied only
        // when invalidateAll sets 0x100, never after a single setter or field change.
        if ((dirtyFlags & 0x100L) != 0) {

            ShapeBindingAdapter.applyShape(this.title, 0, null, 0, 0.0F, 0.0F, 0.0F, 28.0F, 0.0F, 0.0F, 0.0F, 0.0F, -42164, null, -50311, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
    }
}
