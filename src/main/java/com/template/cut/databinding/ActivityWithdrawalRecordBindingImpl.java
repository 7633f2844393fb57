/*
 * Keeps the withdrawal-record screen's views in step with a WithdrawalRequest, an adapter, refresh
 * and load-more listeners and a click proxy. Setters and observable-field callbacks record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings takes those bits under a
 * lock, re-reads only the request fields whose bits are set, and re-registers listeners on them.
 * It then pushes the values into the refresh layout, the list, the empty-state views and the
 * included title bar. The back arrow in the title calls the proxy's back() when it is clicked.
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
import com.template.cut.R;
import com.template.cut.adapter.WxRecordAdapter;
import com.template.cut.base.WxSubmitRecordState;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.WithdrawalRecordActivity;
import com.template.cut.ui.activity.WithdrawalRequest;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityWithdrawalRecordBindingImpl extends ActivityWithdrawalRecordBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The include_base_title layout is included inside the view at index 0
        // (the root), and its binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        // Null because every bound view here is found by its binding tag, and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a 6-slot array. Index 0 is the root, 1 the image,
     * 2 the empty text, 3 the refresh layout, 4 the list and 5 the included title binding.
     */
    public ActivityWithdrawalRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable-field slots, 0 to 5, that onFieldChange
     * handles.
     */
    public ActivityWithdrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[5];
        // Links the included title binding to this one so that it is rebound and invalidated along
        // with it.
        setContainedBinding(this.includeBaseTitle);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the first binding pass hands that listener
        // to the title bar.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit, 0x800. Every apply mask in executeBindings contains 0x800,
     * so the next pass writes every view. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included title binding is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a BR variable id to its typed setter. For an unknown id it returns false so the caller
     * knows nothing was set. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((WxRecordAdapter) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setWxRecordLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.vm == variableId) {
            setRequest((WithdrawalRequest) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((WithdrawalRecordActivity.ClickProxy) variable);
        }
        else if (BR.refreshListener == variableId) {
            setWxRecordRefresh((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its own bit under the lock, notify
     * observers, request a rebind. Here bit 0x40 is picked up by mask 0x840, which rebinds the
     * RecyclerView adapter.
     */
    public void setAdapter(@Nullable WxRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.wxRecordAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80 falls under mask 0xc80, which passes the refresh and load-more listeners together.
     * Changing either one re-sends both.
     */
    @Override
    public void setWxRecordLoadMore(@Nullable OnLoadMoreListener WxRecordLoadMore) {
        this.mLoadMoreListener = WxRecordLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.wxRecordLoadMore);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of all six read masks (0x901 to 0x920). A new request therefore re-reads
     * and re-registers all six of its observable fields.
     */
    public void setRequest(@Nullable WithdrawalRequest Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wxRecordRequest);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in none of the masks in executeBindings. The proxy is read when the click
     * happens, so a new proxy applies from the next click on.
     */
    public void setClickProxy(@Nullable WithdrawalRecordActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.wxRecordClickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x400 falls under mask 0xc80, together with the load-more listener.
     */
    @Override
    public void setWxRecordRefresh(@Nullable OnRefreshListener WxRecordRefresh) {
        this.mRefreshListener = WxRecordRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.wxRecordRefresh);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included title binding so that both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings. For example,
     * a change in request.title arrives as slot 2 and sets bit 0x4. Any other slot is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestSuccessRefresh((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeRequestSuccessLoadMoreWithNoMoreData((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeRequestTitle((State<String>) object, fieldId);
            case 3 :
                return onChangeRequestSubmit((State<ArrayList<WxSubmitRecordState>>) object, fieldId);
            case 4 :
                return onChangeRequestSuccessLoadMore((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeRequestHaveData((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRequestSuccessRefresh(State<Boolean> RequestSuccessRefresh, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. A returned false
        // means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the handler above, except that each handler sets its own bit: 0x2, 0x4, 0x8, 0x10 or
     * 0x20, in slot order.
     */
    public final boolean onChangeRequestSuccessLoadMoreWithNoMoreData(State<Boolean> RequestSuccrssLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestTitle(State<String> RequestTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestSubmit(State<ArrayList<WxSubmitRecordState>> RequestSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestSuccessLoadMore(State<Boolean> RequestSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRequestHaveData(State<Boolean> RequestHaveData, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags together while holding the lock. A setter that runs during
        // this pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works from one consistent set of
        // values.
        WxRecordAdapter adapter = mAdapter;
        OnLoadMoreListener wxRecordLoadMore = mLoadMoreListener;
        WithdrawalRequest request = mRequest;
        OnRefreshListener wxRecordRefresh = mRefreshListener;
        String requestTitleGet;
        ArrayList<WxSubmitRecordState> requestSubmitGet;
        boolean requestSuccessLoadMoreGet;
        boolean requestSuccessRefreshGet;
        boolean requestSuccrssLoadMoreWithNoMoreDataGet;
        int emptyVisibility;
        int refreshLayoutVisibility;

        // 0x93f is invalidate-all (0x800), request (0x100) and the six field bits (0x3f). If none
        // of these is set, no request field needs to be read.
        if ((dirtyFlags & 0x93fL) != 0) {
            if ((dirtyFlags & 0x901L) != 0) {
                // read request.successRefresh
                ObservableField<Boolean> requestSuccessRefresh = (request != null) ? request.getSuccessRefresh() : null;
                updateRegistration(0, requestSuccessRefresh);
                // safeUnbox turns a null Boolean into false, so a missing request or an unset
                // field reads as false.
                requestSuccessRefreshGet = safeUnbox((requestSuccessRefresh != null) ? requestSuccessRefresh.get() : null);
            } else {
                requestSuccessRefreshGet = false;
            }
            if ((dirtyFlags & 0x902L) != 0) {
                // read request.succrssLoadMoreWithNoMoreData
                ObservableField<Boolean> requestSuccrssLoadMoreWithNoMoreData = (request != null) ? request.getSuccrssLoadMoreWithNoMoreData() : null;
                updateRegistration(1, requestSuccrssLoadMoreWithNoMoreData);
                requestSuccrssLoadMoreWithNoMoreDataGet = safeUnbox((requestSuccrssLoadMoreWithNoMoreData != null) ? requestSuccrssLoadMoreWithNoMoreData.get() : null);
            } else {
                requestSuccrssLoadMoreWithNoMoreDataGet = false;
            }
            if ((dirtyFlags & 0x904L) != 0) {
                // read request.title
                ObservableField<String> requestTitle = (request != null) ? request.getTitle() : null;
                updateRegistration(2, requestTitle);
                requestTitleGet = (requestTitle != null) ? requestTitle.get() : null;
            } else {
                requestTitleGet = null;
            }
            if ((dirtyFlags & 0x908L) != 0) {
                // read request.submit
                ObservableField<ArrayList<WxSubmitRecordState>> requestSubmit = (request != null) ? request.getSubmit() : null;
                updateRegistration(3, requestSubmit);
                requestSubmitGet = (requestSubmit != null) ? requestSubmit.get() : null;
            } else {
                requestSubmitGet = null;
            }
            if ((dirtyFlags & 0x910L) != 0) {
                // read request.successLoadMore
                ObservableField<Boolean> requestSuccessLoadMore = (request != null) ? request.getSuccessLoadMore() : null;
                updateRegistration(4, requestSuccessLoadMore);
                requestSuccessLoadMoreGet = safeUnbox((requestSuccessLoadMore != null) ? requestSuccessLoadMore.get() : null);
            } else {
                requestSuccessLoadMoreGet = false;
            }
            if ((dirtyFlags & 0x920L) != 0) {
                // read request.isHaveData()
                ObservableField<Boolean> requestHaveData = (request != null) ? request.isHaveData() : null;
                updateRegistration(5, requestHaveData);
                boolean requestHaveDataGet = safeUnbox((requestHaveData != null) ? requestHaveData.get() : null);
                if ((dirtyFlags & 0x920L) != 0) {
                    if (requestHaveDataGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                emptyVisibility = requestHaveDataGet ? View.VISIBLE : View.GONE;
                refreshLayoutVisibility = requestHaveDataGet ? View.GONE : View.VISIBLE;
            } else {
                // Placeholders only, needed because the locals must be definitely assigned. The
                // apply step below tests the same mask, so these values never reach a view.
                refreshLayoutVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            refreshLayoutVisibility = 0;
            requestSuccrssLoadMoreWithNoMoreDataGet = false;
            requestSuccessLoadMoreGet = false;
            requestSuccessRefreshGet = false;
            emptyVisibility = 0;
            requestTitleGet = null;
            requestSubmitGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x920L) != 0) {
            this.imageView.setVisibility(emptyVisibility);
            this.emptyText.setVisibility(emptyVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        // The back callback never changes, so it is handed to the title bar only on
        // invalidate-all.
        if ((dirtyFlags & 0x800L) != 0) {
            this.includeBaseTitle.setClickBack(mCallback1);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            this.includeBaseTitle.setTitle(requestTitleGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, requestSuccessLoadMoreGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, requestSuccrssLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, requestSuccessRefreshGet);
        }
        // 0xc80 is invalidate-all, the refresh listener and the load-more listener.
        if ((dirtyFlags & 0xc80L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, wxRecordRefresh, wxRecordLoadMore);
        }
        // 0x840 is invalidate-all or a new adapter.
        if ((dirtyFlags & 0x840L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            // Receives null when there is no request or the submit field is empty.
            RecyclerViewbindingAdapter.submitList(this.recyclerView, requestSubmitGet);
        }
        // Runs the title binding's own pending updates after its title and click handler were set,
        // so they take effect in the same pass.
        executeBindingsOn(includeBaseTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time. A click that comes before a proxy is set does nothing.
        WithdrawalRecordActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            clickProxy.back();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request.successRefresh
        flag 1 (0x2L): request.succrssLoadMoreWithNoMoreData
        flag 2 (0x4L): request.title
        flag 3 (0x8L): request.submit
        flag 4 (0x10L): request.successLoadMore
        flag 5 (0x20L): request.isHaveData()
        flag 6 (0x40L): adapter
        flag 7 (0x80L): wxRecordLoadMore
        flag 8 (0x100L): request
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): wxRecordRefresh
        flag 11 (0x800L): invalidate all
        flags 12-15 (0x1000L-0x8000L): branches of request.isHaveData()
    flag mapping end*/
}
