/*
 * Concrete binding for the sale list layout. It maps the inflated views and, on each rebind, reads
 * four observable states from the view model. Three of them go into the SmartRefreshLayout through
 * the project's adapter methods; the fourth picks the title, and the title's back button is wired
 * to the click proxy. Every setter and every state change ORs a bit into mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and reapplies only the blocks whose
 * mask they hit. Bit 0x100 comes only from invalidateAll and hits every block.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;

/**
 * Drives the refresh layout from the view model's paging states; the title follows the kind.
 */
public class SaleListActivityBindingImpl extends SaleListActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root layout, 1 the refresh layout, 2 the RecyclerView and 3
        // the included title. Slot 3 is filled by inflating include_base_title inside the root at
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {R.layout.include_base_title});
        // The RecyclerView has an id but no expression, so it is found by id and stored at slot 2
        // for the base-class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public SaleListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the four-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SaleListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that marks a view for lookup, once the view has been found.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This must come last, after the views and the callback are assigned, because it schedules
        // the first executeBindings that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only bit 0x100 is set. That bit is in every
                // mask in executeBindings, so the next pass reapplies all states, both listeners,
                // the title and the back callback.
                mDirtyFlags = 0x100L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change exists if any bit is set here or if the included title still has
            // unapplied bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the typed setter. Ids this layout does not declare return
        // false so the caller can tell the value was ignored. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.sale.SaleListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.sale.SaleListActivity.ClickProxy) variable);
        }
        else if (BR.mRefresh == variableId) {
            setRefresh((com.scwang.smart.refresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.mLoadMore == variableId) {
            setLoadMore((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.template.cut.ui.sale.SaleListViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x10 is in all four state masks, so a new view model causes every state to be
            // re-read from it and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.sale.SaleListActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x20 is in no mask in executeBindings. The proxy is read at click time in
            // _internalCallbackOnClick, so replacing it needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setRefresh(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshListener refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            // Bit 0x40 belongs to mask 0x1c0 = 0x40 | 0x80 | 0x100, so both listeners are
            // reinstalled together even when only one of them changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mRefresh);
        super.requestRebind();
    }

    public void setLoadMore(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMore) {
        this.mLoadMore = loadMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mLoadMore);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included title observes with the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmSuccessRefreshChange(fieldId);
            case 1 :
                return onVmSuccessLoadMoreChange(fieldId);
            case 2 :
                return onVmNoMoreDataChange(fieldId);
            case 3 :
                return onVmTypeChange(fieldId);
        }
        return false;
    }
    private boolean onVmSuccessRefreshChange(int fieldId) {
        // Only a whole-object notification (BR._all) counts. A change reported for a single
        // property id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmSuccessLoadMoreChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmNoMoreDataChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmTypeChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.sale.SaleListViewModel vm = mVm;
        com.template.cut.ui.sale.SaleListActivity.ClickProxy click = mClick;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener refresh = mRefresh;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMore = mLoadMore;
        com.template.cut.reform.State<java.lang.Boolean> vmSuccessRefresh = null;
        java.lang.Boolean vmSuccessRefreshGet = null;
        com.template.cut.reform.State<java.lang.Boolean> vmSuccessLoadMore = null;
        java.lang.Boolean vmSuccessLoadMoreGet = null;
        com.template.cut.reform.State<java.lang.Boolean> vmNoMoreData = null;
        java.lang.Boolean vmNoMoreDataGet = null;
        com.template.cut.reform.State<java.lang.Integer> vmType = null;
        java.lang.Integer vmTypeGet = null;

        // Mask 0x111 combines state bit 0x1, view-model bit 0x10 and full bit 0x100. For example,
        // after setVm alone dirtyFlags is 0x10, and 0x10 & 0x111 is non-zero, so this block runs.
        if ((dirtyFlags & 0x111L) != 0) {
            if (vm != null) {
                // read vm.getSuccessRefresh()
                vmSuccessRefresh = vm.getSuccessRefresh();
            }
            // This is called even when the state is null, so the old view model's state stops
            // being observed. Slot 0 routes later changes to onVmSuccessRefreshChange.
            updateRegistration(0, vmSuccessRefresh);
            if (vmSuccessRefresh != null) {
                vmSuccessRefreshGet = vmSuccessRefresh.get();
            }
        }

        if ((dirtyFlags & 0x112L) != 0) {
            if (vm != null) {
                // read vm.getSuccessLoadMore()
                vmSuccessLoadMore = vm.getSuccessLoadMore();
            }
            updateRegistration(1, vmSuccessLoadMore);
            if (vmSuccessLoadMore != null) {
                vmSuccessLoadMoreGet = vmSuccessLoadMore.get();
            }
        }

        if ((dirtyFlags & 0x114L) != 0) {
            if (vm != null) {
                // read vm.getSuccrssLoadMoreWithNoMoreData()
                vmNoMoreData = vm.getSuccrssLoadMoreWithNoMoreData();
            }
            updateRegistration(2, vmNoMoreData);
            if (vmNoMoreData != null) {
                vmNoMoreDataGet = vmNoMoreData.get();
            }
        }

        if ((dirtyFlags & 0x118L) != 0) {
            if (vm != null) {
                // read vm.getMType()
                vmType = vm.getMType();
            }
            updateRegistration(3, vmType);
            if (vmType != null) {
                vmTypeGet = vmType.get();
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, refresh, loadMore);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing view model or state passes
            // false to the adapter method.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, ViewDataBinding.safeUnbox(vmSuccessRefreshGet));
        }
        if ((dirtyFlags & 0x112L) != 0) {
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, ViewDataBinding.safeUnbox(vmSuccessLoadMoreGet));
        }
        if ((dirtyFlags & 0x114L) != 0) {
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, ViewDataBinding.safeUnbox(vmNoMoreDataGet));
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // The first string is used when the type equals CATEGORY_PIC_TXT and the second
            // otherwise. A null type unboxes to 0 and is compared as 0.
            this.includeTitle.setTitle(ViewDataBinding.safeUnbox(vmTypeGet) == com.template.cut.app.Constants.CATEGORY_PIC_TXT ? "\u56fe\u6587\u5e26\u8d27" : "\u4e66\u5355\u5e26\u8d27");
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The back callback never changes, so it is set only on a full invalidation.
            this.includeTitle.setClickBack(mCallback1);
        }
        // Runs the included title's pending bindings so that the title and back callback set above
        // reach its views in this same pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The proxy is read at click time; if none has been set, the click does nothing.
                com.template.cut.ui.sale.SaleListActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getSuccessRefresh()
        flag 1 (0x2L): vm.getSuccessLoadMore()
        flag 2 (0x4L): vm.getSuccrssLoadMoreWithNoMoreData()
        flag 3 (0x8L): vm.getMType()
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): refresh
        flag 7 (0x80L): loadMore
        flag 8 (0x100L): null
    flag mapping end*/
}
