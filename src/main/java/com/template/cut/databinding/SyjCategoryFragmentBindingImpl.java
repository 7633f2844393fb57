/*
 * Binds the paged category list page: a SmartRefreshLayout wrapping a RecyclerView, an empty-state
 * text and a back image. These are driven by a request object's five observable fields, plus an
 * adapter and refresh and load-more handlers. Each variable setter, each observed field change and
 * invalidateAll sets one bit in mDirtyFlags under synchronized(this) and requests a rebind.
 * executeBindings snapshots the bits and re-reads from the request only the fields whose own bit,
 * the request bit or the full-rebind bit is set. It re-registers those fields for observation and
 * then pushes each result to its view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.BR;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.adapter.SyjInfoListAdapter;
import com.template.cut.base.BasePageViewModel;
import com.template.cut.base.SYJInfoBean;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.fragment.SyjCategoryRequest;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SyjCategoryFragmentBindingImpl extends SyjCategoryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five slots are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public SyjCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SyjCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each request field registered in executeBindings and
        // dispatched by onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            );
        // The superclass constructor stores bindings[1] as backImage before its tag is cleared
        // here.
        this.backImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 to 0x10 are the observed fields in slot order, 0x20 the refresh
                // handler, 0x40 the request, 0x80 the adapter, 0x100 the load-more handler, and
                // 0x200 a full rebind, which every mask in executeBindings includes.
                mDirtyFlags = 0x200L;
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
        // Returns false for any unknown id; the refresh and load-more listener ids route to the
        // setters declared by the superclass.
        boolean variableSet = true;
        if (BR.refreshListener == variableId) {
            setHomeFragmentDataGoodsRefresh((OnRefreshListener) variable);
        }
        else if (BR.vm == variableId) {
            setRequest((SyjCategoryRequest) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((SyjInfoListAdapter) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setHomeFragmentDataGoodsLoadMore((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragmentDataGoodsRefresh(@Nullable OnRefreshListener HomeFragmentDataGoodsRefresh) {
        this.mRefreshHandler = HomeFragmentDataGoodsRefresh;
        synchronized(this) {
            // Shares the 0x320 mask with the load-more bit, so changing either handler reinstalls
            // both listeners together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setRequest(@Nullable SyjCategoryRequest Request) {
        this.mRequest = Request;
        synchronized(this) {
            // 0x40 is in every field mask, so a new request re-reads and re-registers all five
            // fields on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable SyjInfoListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Handled alone by the 0x280 mask, so no request field is read when only the adapter
            // changes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setHomeFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener HomeFragmentDataGoodsLoadMore) {
        this.mLoadMoreHandler = HomeFragmentDataGoodsLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMoreWithNoMoreData((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeHaveData((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeSubmit((State<ArrayList<SYJInfoBean>>) object, fieldId);
            case 3 :
                return onChangeSuccessRefresh((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeSuccessLoadMore((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadMoreWithNoMoreData(State<Boolean> LoadMoreWithNoMoreData, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty and asks for a rebind; the
        // four handlers below follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHaveData(State<Boolean> HaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmit(State<ArrayList<SYJInfoBean>> Submit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessRefresh(State<Boolean> SuccessRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessLoadMore(State<Boolean> SuccessLoadMore, int fieldId) {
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
        // Snapshot and clear under the lock, so bits set by a setter during this pass stay in
        // mDirtyFlags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRefreshListener homeFragmentDataGoodsRefresh = this.mRefreshHandler;
        BasePageViewModel request = this.mRequest;
        SyjInfoListAdapter adapter = this.mAdapter;
        OnLoadMoreListener loadMoreHandler = this.mLoadMoreHandler;
        ObservableField<Boolean> loadMoreWithNoMoreData = null;
        ObservableField<Boolean> haveData = null;
        ObservableField<ArrayList<SYJInfoBean>> submit = null;
        ObservableField<Boolean> successRefresh = null;
        ObservableField<Boolean> successLoadMore = null;
        boolean successLoadMoreWithNoMoreDataGetValue = false;
        boolean haveDataGetValue = false;
        int haveDataViewVISIBLEViewGONE = 0;
        ArrayList<SYJInfoBean> submitGetValue1 = null;
        boolean successRefreshGetValue = false;
        boolean successLoadMoreGetValue1 = false;

        // 0x25f is the full-rebind bit, the request bit and the five field bits, so when only a
        // handler or the adapter changed, nothing is read from the request.
        if ((dirtyFlags & 0x25fL) != 0) {

            if ((dirtyFlags & 0x241L) != 0) {

                    if(request != null) {
                        // read request.succrssLoadMoreWithNoMoreData
                        loadMoreWithNoMoreData = request.getSuccrssLoadMoreWithNoMoreData();
                    }
                    // Points slot 0 at the current field so its later changes set bit 0x1; with no
                    // request the slot is left observing nothing.
                    updateRegistration(0, loadMoreWithNoMoreData);

                    // safeUnbox turns a missing field or a null value into false.
                    successLoadMoreWithNoMoreDataGetValue = ViewDataBinding.safeUnbox(
                            loadMoreWithNoMoreData != null ? loadMoreWithNoMoreData.get() : null);
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if(request != null) {
                        // read request.haveData
                        haveData = request.isHaveData();
                    }
                    updateRegistration(1, haveData);

                    // A missing request or a null value gives false, so both views below are set
                    // to GONE.
                    haveDataGetValue = ViewDataBinding.safeUnbox(haveData != null ? haveData.get() : null);
                if((dirtyFlags & 0x242L) != 0) {
                    if(haveDataGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read haveData ? View.VISIBLE : View.GONE
                    haveDataViewVISIBLEViewGONE = ((haveDataGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if(request != null) {
                        // read request.submit
                        submit = request.getSubmit();
                    }
                    // submitGetValue1 stays null when there is no request or the field holds null,
                    // and that null is what submitList receives.
                    updateRegistration(2, submit);

                    if (submit != null) {
                        // read request.submit.get()
                        submitGetValue1 = submit.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if(request != null) {
                        // read request.successRefresh
                        successRefresh = request.getSuccessRefresh();
                    }
                    updateRegistration(3, successRefresh);

                    successRefreshGetValue = ViewDataBinding.safeUnbox(successRefresh != null ? successRefresh.get() : null);
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if(request != null) {
                        // read request.successLoadMore
                        successLoadMore = request.getSuccessLoadMore();
                    }
                    updateRegistration(4, successLoadMore);

                    successLoadMoreGetValue1 = ViewDataBinding.safeUnbox(successLoadMore != null ? successLoadMore.get() : null);
            }
        }
        // 0x280 is the adapter bit plus the full-rebind bit.
        long adapterFlags = dirtyFlags & 0x280L;
        if ((dirtyFlags & 0x242L) != 0) {
            // Both views take the same value: haveData true makes the back image and the empty
            // text VISIBLE, and false makes both GONE.
            this.backImage.setVisibility(haveDataViewVISIBLEViewGONE);
            this.emptyText.setVisibility(haveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Each finish call below runs only when its own field, the request or a full rebind is
            // dirty, so an unrelated change leaves the refresh layout's state alone.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, successLoadMoreGetValue1);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, successLoadMoreWithNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, successRefreshGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, homeFragmentDataGoodsRefresh, loadMoreHandler);
        }
        if (adapterFlags != 0) {
            // Example: after setAdapter alone the bits are 0x80, so 0x80 & 0x25f is 0 and no field
            // is read. This call then runs, and submitList below is skipped because 0x80 & 0x244
            // is 0.
            RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // After invalidateAll both calls run in one pass, with the adapter set before the list
            // is submitted.
            RecyclerViewbindingAdapter.submitList(this.recyclerView, submitGetValue1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
