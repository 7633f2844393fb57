/*
 * Binds a dubber screen to a DubberRequest, two RecyclerView adapters, two refresh-layout
 * listeners and a click proxy. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. Each of the ten observable fields read from the request is registered in its
 * own slot, and a change in slot n sets bit 1 << n through onFieldChange. executeBindings takes
 * and clears the flags under the lock and re-reads only the request fields whose bits are set, or
 * all of them when the request or invalidateAll bit is set. It then pushes the values to two
 * RecyclerViews, a SmartRefreshLayout and the included title binding. That title binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one, and its
 * back click is routed to the click proxy.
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
import com.template.cut.adapter.DubberListAdapter;
import com.template.cut.adapter.DubberTabAdapter;
import com.template.cut.base.ClassState;
import com.template.cut.base.DubberListState;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.DubberActivity;
import com.template.cut.ui.activity.DubberRequest;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityDubberBindingImpl extends ActivityDubberBinding implements OnClickListener.Listener {

    /**
     * Seven binding slots: slot 0 is the root ConstraintLayout, whose include of
     * include_base_title is stored at slot 6, and slots 1 to 5 hold the other tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {6},
            new int[] {R.layout.include_base_title});
        // No views are looked up by id, so every view reference comes from a tagged position
        // mapped into the bindings array.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final IncludeBaseTitleBinding mTitleBinding;
    @NonNull
    public final TextView mEmptyText;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final RecyclerView mListRecyclerView;
    // listeners
    @Nullable
    public final View.OnClickListener mBackClickListener;

    /**
     * Maps the inflated views into a seven-element array whose indexes match the casts in the
     * other constructor.
     */
    public ActivityDubberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDubberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 10 is the number of observable slots, 0 to 9, that updateRegistration and
        // onFieldChange use for the request's fields.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clearing each view's tag after mapping leaves the tags free, and setRootTag below ties
        // the root back to this binding.
        this.rootLayout.setTag(null);
        this.dubberDataGoods.setTag(null);
        this.dubberDataCut.setTag(null);
        this.mTitleBinding = (IncludeBaseTitleBinding) bindings[6];
        // Registers the included title binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mTitleBinding);
        this.mEmptyText = (TextView) bindings[3];
        this.mEmptyText.setTag(null);
        this.mRefreshLayout = (SmartRefreshLayout) bindings[4];
        this.mRefreshLayout.setTag(null);
        this.mListRecyclerView = (RecyclerView) bindings[5];
        this.mListRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidateAll bit alone.
        // Every mask tested in executeBindings includes 0x10000, so the first pass still binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits, which loses nothing, because bit 16
        // alone re-runs every branch of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included title binding keeps its own flags, so it is invalidated separately.
        mTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit here is set or if the included title binding has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An id not listed returns false, and a value of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.smartRefreshLoadMore == variableId) {
            setDubberDataGoodsLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.topAdapter == variableId) {
            setTabAdapter((DubberTabAdapter) variable);
        }
        else if (BR.viewmodel == variableId) {
            setRequest((DubberRequest) variable);
        }
        else if (BR.bottomAdapter == variableId) {
            setListAdapter((DubberListAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((DubberActivity.ClickProxy) variable);
        }
        else if (BR.smartRefresh == variableId) {
            setDubberDataGoodsRefresh((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDubberDataGoodsLoadMore(@Nullable OnLoadMoreListener DubberDataGoodsLoadMore) {
        this.mDubberDataGoodsLoadMore = DubberDataGoodsLoadMore;
        // Each setter stores its field, then sets its bit under the lock before calling
        // requestRebind, so the scheduled pass is sure to see the bit.
        synchronized(this) {
            // Bits 0x400 and 0x8000 both fall into the 0x18400 test, so changing either listener
            // re-installs both together on the refresh layout.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dubberDataGoodsLoadMore);
        super.requestRebind();
    }
    public void setTabAdapter(@Nullable DubberTabAdapter tabAdapter) {
        this.mDubberTabAdapter = tabAdapter;
        synchronized(this) {
            // 0x800 matches only the 0x10800 test, so a new tab adapter is re-attached to
            // dubberDataGoods without re-reading any request field.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.tabAdapter);
        super.requestRebind();
    }
    public void setRequest(@Nullable DubberRequest request) {
        this.mRegister = request;
        synchronized(this) {
            // Bit 0x1000 is part of every request-field mask from 0x11001 to 0x11200, so a new
            // request re-reads and re-registers all ten fields. For example, 0x1000 & 0x11040 is
            // non-zero, so the title is read again.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }
    public void setListAdapter(@Nullable DubberListAdapter listAdapter) {
        this.mDubberListAdapter = listAdapter;
        synchronized(this) {
            // 0x2000 matches only the 0x12000 test, so a new list adapter is re-attached to
            // mListRecyclerView and nothing else is rebound.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.listAdapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable DubberActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x4000 matches no mask in executeBindings. The proxy is read directly when a click
            // arrives, so no bound view depends on this bit.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setDubberDataGoodsRefresh(@Nullable OnRefreshListener DubberDataGoodsRefresh) {
        this.mDubberDataGoodsRefresh = DubberDataGoodsRefresh;
        synchronized(this) {
            // Like the load-more setter, this bit reaches only the 0x18400 test, which passes both
            // listeners to the refresh layout at once.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.dubberDataGoodsRefresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included title binding, so both observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // maps to its handler and dirty bit 1 << slot; for example, slot 8 (haveData) sets 0x100.
        // An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTopNotifyDataChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onSuccessLoadMoreChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onSuccessRefreshChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onNoMoreDataChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onSubmitChanged((State<ArrayList<DubberListState>>) object, fieldId);
            case 5 :
                return onNotifyDataListChanged((State<Boolean>) object, fieldId);
            case 6 :
                return onTitleChanged((State<String>) object, fieldId);
            case 7 :
                return onTopSubmitChanged((State<ArrayList<ClassState>>) object, fieldId);
            case 8 :
                return onHaveDataChanged((State<Boolean>) object, fieldId);
            case 9 :
                return onSuccessLoadMoreWithNoMoreDataChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTopNotifyDataChanged(State<Boolean> state, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty. Any other field id returns
        // false, and the base class then schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessLoadMoreChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessRefreshChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoMoreDataChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitChanged(State<ArrayList<DubberListState>> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotifyDataListChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(State<String> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTopSubmitChanged(State<ArrayList<ClassState>> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessLoadMoreWithNoMoreDataChanged(State<Boolean> state, int fieldId) {
        // Slot 9 maps to bit 0x200, just above haveData's 0x100, matching the order of cases in
        // onFieldChange.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHaveDataChanged(State<Boolean> state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter or field change arriving
        // during the pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        OnLoadMoreListener dubberDataGoodsLoadMore = mDubberDataGoodsLoadMore;
        DubberTabAdapter tabAdapter = mDubberTabAdapter;
        DubberRequest request = mRegister;
        DubberListAdapter listAdapter = mDubberListAdapter;
        OnRefreshListener dubberDataGoodsRefresh = mDubberDataGoodsRefresh;
        // Defaults apply when a group is skipped or the request is null: false, 0 (View.VISIBLE)
        // or null. A skipped group's default is never written, because the same mask guards the
        // matching write below.
        boolean successRefreshValue = false;
        boolean noMoreDataValue = false;
        int haveDataVisibility = 0;
        int noDataVisibility = 0;
        boolean successLoadMoreWithNoMoreDataValue = false;
        boolean successLoadMoreValue = false;
        ArrayList submitValue = null;
        boolean notifyDataListValue = false;
        boolean topNotifyDataValue = false;
        String titleValue = null;
        ArrayList topSubmitValue = null;

        // 0x113ff covers bits 0 to 9 (the request fields), bit 12 (request) and bit 16
        // (invalidateAll). When none of them is set, no request field is read at all.
        if ((dirtyFlags & 0x113ffL) != 0) {


                // Each group re-reads one field when its own bit, the request bit or the
                // invalidateAll bit is set. For example, 0x11001 is 0x1 | 0x1000 | 0x10000.
                if ((dirtyFlags & 0x11001L) != 0) {
                        ObservableField topNotifyData = null;
                        if (request != null) {
                            // read request.topNotifyData
                            topNotifyData = request.getTopNotifyData();
                        }
                        // Re-registering slot 0 on the current field drops the listener on a
                        // previous request's field. With a null request it registers null, and
                        // slot 0 stops listening.
                        updateRegistration(0, topNotifyData);
                        // safeUnbox turns a null field or a null value into false.
                        topNotifyDataValue = safeUnbox(topNotifyData != null ? (Boolean) topNotifyData.get() : null);
                }
                if ((dirtyFlags & 0x11002L) != 0) {
                        ObservableField successLoadMore = null;
                        if (request != null) {
                            // read request.successLoadMore
                            successLoadMore = request.getSuccessLoadMore();
                        }
                        updateRegistration(1, successLoadMore);
                        successLoadMoreValue = safeUnbox(successLoadMore != null ? (Boolean) successLoadMore.get() : null);
                }
                if ((dirtyFlags & 0x11004L) != 0) {
                        ObservableField successRefresh = null;
                        if (request != null) {
                            // read request.successRefresh
                            successRefresh = request.getSuccessRefresh();
                        }
                        updateRegistration(2, successRefresh);
                        successRefreshValue = safeUnbox(successRefresh != null ? (Boolean) successRefresh.get() : null);
                }
                if ((dirtyFlags & 0x11008L) != 0) {
                        ObservableField noMoreData = null;
                        if (request != null) {
                            // read request.noMoreData
                            noMoreData = request.getNoMoreData();
                        }
                        updateRegistration(3, noMoreData);
                        noMoreDataValue = safeUnbox(noMoreData != null ? (Boolean) noMoreData.get() : null);
                }
                if ((dirtyFlags & 0x11010L) != 0) {
                        ObservableField submit = null;
                        if (request != null) {
                            // read request.submit
                            submit = request.getSubmit();
                        }
                        updateRegistration(4, submit);


                        // A null submit field leaves submitValue null, and that null is what
                        // submitList receives.
                        if (submit != null) {
                            submitValue = (ArrayList) submit.get();
                        }
                }
                if ((dirtyFlags & 0x11020L) != 0) {
                        ObservableField notifyDataList = null;
                        if (request != null) {
                            // read request.notifyDataList
                            notifyDataList = request.getNotifyDataList();
                        }
                        updateRegistration(5, notifyDataList);
                        notifyDataListValue = safeUnbox(notifyDataList != null ? (Boolean) notifyDataList.get() : null);
                }
                if ((dirtyFlags & 0x11040L) != 0) {
                        ObservableField title = null;
                        if (request != null) {
                            // read request.title
                            title = request.getTitle();
                        }
                        updateRegistration(6, title);


                        // With no request or no title field, titleValue stays null and the title
                        // binding is given null.
                        if (title != null) {
                            titleValue = (String) title.get();
                        }
                }
                if ((dirtyFlags & 0x11080L) != 0) {
                        ObservableField topSubmit = null;
                        if (request != null) {
                            // read request.topSubmit
                            topSubmit = request.getTopSubmit();
                        }
                        updateRegistration(7, topSubmit);


                        if (topSubmit != null) {
                            topSubmitValue = (ArrayList) topSubmit.get();
                        }
                }
                if ((dirtyFlags & 0x11100L) != 0) {
                        ObservableField haveData = null;
                        if (request != null) {
                            // read request.haveData
                            haveData = request.isHaveData();
                        }
                        updateRegistration(8, haveData);
                        boolean haveDataValue = safeUnbox(haveData != null ? (Boolean) haveData.get() : null);
                    if((dirtyFlags & 0x11100L) != 0) {
                        if(haveDataValue) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read request.haveData ? View.VISIBLE : View.GONE
                    haveDataVisibility = haveDataValue ? View.VISIBLE : View.GONE;
                    // read request.haveData ? View.GONE : View.VISIBLE
                    noDataVisibility = haveDataValue ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x11200L) != 0) {
                        ObservableField successLoadMoreWithNoMoreData = null;
                        if (request != null) {
                            // read request.succrssLoadMoreWithNoMoreData
                            successLoadMoreWithNoMoreData = request.getSuccrssLoadMoreWithNoMoreData();
                        }
                        updateRegistration(9, successLoadMoreWithNoMoreData);
                        successLoadMoreWithNoMoreDataValue = safeUnbox(successLoadMoreWithNoMoreData != null
                                ? (Boolean) successLoadMoreWithNoMoreData.get() : null);
                }
        }

        // For each RecyclerView, the adapter is attached before the list is submitted and before
        // notifyCurrentListChanged in the same pass. A new request together with a new adapter is
        // therefore applied in that order.
        if ((dirtyFlags & 0x10800L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.dubberDataGoods, tabAdapter);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.dubberDataGoods, topNotifyDataValue);
        }
        if ((dirtyFlags & 0x11080L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.dubberDataGoods, topSubmitValue);
        }
        if ((dirtyFlags & 0x11100L) != 0) {
            this.dubberDataCut.setVisibility(haveDataVisibility);
            this.mEmptyText.setVisibility(haveDataVisibility);
            this.mRefreshLayout.setVisibility(noDataVisibility);
        }
        // Only the invalidateAll bit hands the back listener to the title binding, since the
        // listener is final and never changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mTitleBinding.setClickBack(mBackClickListener);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            this.mTitleBinding.setTitle(titleValue);
        }
        // The refresh-state booleans here and below are pushed only when their own bit, the
        // request bit or invalidateAll is set, so an unchanged state is not re-applied to the
        // layout.
        if ((dirtyFlags & 0x11002L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mRefreshLayout, successLoadMoreValue);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mRefreshLayout, successLoadMoreWithNoMoreDataValue);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mRefreshLayout, successRefreshValue);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZnoMoreData(this.mRefreshLayout, noMoreDataValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mRefreshLayout, dubberDataGoodsRefresh, dubberDataGoodsLoadMore);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.mListRecyclerView, listAdapter);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.mListRecyclerView, submitValue);
        }
        if ((dirtyFlags & 0x11020L) != 0) {
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.mListRecyclerView, notifyDataListValue);
        }
        // Runs the included title binding's pending work after its title and back listener were
        // set above, so they are bound in this pass.
        executeBindingsOn(mTitleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        DubberActivity.ClickProxy clickProxy = mClickProxy;



        // The proxy was read once into a local, so the null check and the call see the same
        // object. With no proxy set, the click is ignored.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.back();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request.topNotifyData
        flag 1 (0x2L): request.successLoadMore
        flag 2 (0x4L): request.successRefresh
        flag 3 (0x8L): request.noMoreData
        flag 4 (0x10L): request.submit
        flag 5 (0x20L): request.notifyDataList
        flag 6 (0x40L): request.title
        flag 7 (0x80L): request.topSubmit
        flag 8 (0x100L): request.haveData
        flag 9 (0x200L): request.succrssLoadMoreWithNoMoreData
        flag 10 (0x400L): dubberDataGoodsLoadMore
        flag 11 (0x800L): tabAdapter
        flag 12 (0x1000L): request
        flag 13 (0x2000L): listAdapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): dubberDataGoodsRefresh
        flag 16 (0x10000L): invalidateAll
        flags 17, 19 (0x20000L, 0x80000L): request.haveData is false
        flags 18, 20 (0x40000L, 0x100000L): request.haveData is true
    flag mapping end*/
}
