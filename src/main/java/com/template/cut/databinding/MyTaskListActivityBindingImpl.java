/*
 * Binds the task list screen's layout to a MyTaskDataRequest, a refresh listener and a load-more
 * listener, a list adapter and a click proxy, and keeps the included title bar in step. Setters
 * and observable changes only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and redoes only the view updates whose masks
 * they hit. Observables read from the data request are registered as local fields 0 and 2 to 6, so
 * their changes come back through onFieldChange as new dirty bits. Three click listeners funnel
 * into _internalCallbackOnClick, which forwards to the click proxy by source id.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;

public class MyTaskListActivityBindingImpl extends MyTaskListActivityBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the root at index 0 holds include_base_title, whose
     * binding lands in slot 9 of the 10-slot bindings array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {9},
            new int[] {com.template.cut.R.layout.include_base_title});
        // No id-to-slot table is given, so mapBindings adds no entries by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Slot 5 view, visible only when cid is 0.
     */
    @NonNull
    public final android.view.View mboundView5;
    /**
     * Slot 6 view; its visibility follows cid == 1, not haveData.
     */
    @NonNull
    public final android.view.View emptyView;
    /**
     * Slot 7 refresh layout: hidden while haveData is true, and the target of the finish-refresh,
     * finish-load-more and listener steps.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView7;
    /**
     * Slot 8 list; it receives the adapter and the submitted list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Click callback with source id 1, given to the title bar as its back click; it calls back().
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Click callback with source id 2, set on emptyText; it asks the click proxy for category 0.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * Root-view entry point: mapBindings walks the view tree into a 10-slot array (indices 0 to 9)
     * using sIncludes, and the array constructor below picks views out of it.
     */
    public MyTaskListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MyTaskListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1, 9, 3 and 4 go to the base class fields and slots 2 and 5 to 8 stay here; 7
        // is the number of observable local fields, matching ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only marked these views for mapBindings; once the views are captured, the tags
        // are cleared.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.emptyView = (android.view.View) bindings[6];
        this.emptyView.setTag(null);
        this.mboundView7 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        // Marks the included title binding as contained in this one, so its rebind requests are
        // tied to this binding.
        setContainedBinding(this.titleBar);
        this.emptyText.setTag(null);
        this.rightText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 3 for
        // rightText, 1 for the back button, 2 for emptyText.
        mCallback8 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 2);
        // Marks everything dirty last, after all view fields and callbacks exist, because the
        // first executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Sets only the all-bindings bit 0x1000, which every mask tested in executeBindings includes.
     * The next pass therefore recomputes every value and reinstalls the title and click listeners;
     * the title bar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setTaskGoodsLoadMore((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.HomeFragmentDataAdapter) variable);
        }
        else if (BR.refreshListener == variableId) {
            setTaskGoodsRefresh((com.scwang.smart.refresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.vm == variableId) {
            setDataRequest((com.template.cut.ui.activity.MyTaskDataRequest) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.MyTaskListActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, OR its own bit into mDirtyFlags under
     * the lock, notify observers of the property, and schedule a rebind. This one uses 0x80, which
     * executeBindings tests only through the listener mask 0x1280.
     */
    @Override
    public void setTaskGoodsLoadMore(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener TaskGoodsLoadMore) {
        this.mTaskGoodsLoadMore = TaskGoodsLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the setAdapter step (mask 0x1100).
     */
    public void setAdapter(@Nullable com.template.cut.adapter.HomeFragmentDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200 shares mask 0x1280 with the load-more listener, so changing either listener
     * reinstalls both together.
     */
    @Override
    public void setTaskGoodsRefresh(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshListener TaskGoodsRefresh) {
        this.mTaskGoodsRefresh = TaskGoodsRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every data-request mask (0x1401, 0x1404, 0x1408, 0x1410, 0x1420,
     * 0x1440), so a new data request re-reads and re-registers all six observables.
     */
    public void setDataRequest(@Nullable com.template.cut.ui.activity.MyTaskDataRequest DataRequest) {
        this.mDataRequest = DataRequest;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy at the moment they happen, so the new proxy is used from the next
     * click on.
     */
    public void setClickProxy(@Nullable com.template.cut.ui.activity.MyTaskListActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
            case 2 :
                return onChangeSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.HomeTaskState>>) object, fieldId);
            case 3 :
                return onChangeCid((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSuccessLoadMoreWithNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties notification (BR._all) marks the bit; any other property id returns
     * false and requests no rebind. The same rule holds for each onChange method below.
     */
    public final boolean onChangeHaveData(com.template.cut.reform.State<java.lang.Boolean> HaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(com.template.cut.databinding.IncludeBaseTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the submitList step (mask 0x1404).
     */
    public final boolean onChangeSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.HomeTaskState>> Submit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs the cid block, which sets the visibility of mboundView5 and emptyView.
     */
    public final boolean onChangeCid(com.template.cut.reform.State<java.lang.Integer> Cid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x10, 0x20 and 0x40 here and below each drive one finish call on the refresh layout.
     */
    public final boolean onChangeSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> SuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessLoadMoreWithNoMoreData(com.template.cut.reform.State<java.lang.Boolean> SuccessLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> SuccessRefresh, int fieldId) {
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
        // Copying and zeroing under the lock means a change that lands while views are being
        // updated sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Member fields are read once into locals, so the whole pass works with one set of values
        // even if a setter runs meanwhile.
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener taskGoodsLoadMore = mTaskGoodsLoadMore;
        java.util.ArrayList<com.template.cut.base.HomeTaskState> submitGet = null;
        java.lang.Boolean successLoadMoreWithNoMoreDataGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.template.cut.base.HomeTaskState>> submit = null;
        com.template.cut.adapter.HomeFragmentDataAdapter adapter = mAdapter;
        int cid1 = 0;
        java.lang.Integer cidGet = null;
        java.lang.Boolean successRefreshGet = null;
        int viewsBooleanVisibleInt0VisibleInt8 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> haveData = null;
        java.lang.Boolean haveDataGet = null;
        int viewsBooleanVisibleInt8VisibleInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> cid = null;
        androidx.databinding.ObservableField<java.lang.Boolean> successLoadMoreWithNoMoreData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> successLoadMore = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener taskGoodsRefresh = mTaskGoodsRefresh;
        com.template.cut.ui.activity.MyTaskDataRequest dataRequest = mDataRequest;
        java.lang.Boolean successLoadMoreGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> successRefresh = null;
        boolean haveData1 = false;
        boolean successLoadMoreWithNoMoreData1 = false;
        boolean successLoadMore1 = false;
        int viewCidViewsColorBlackViewsColorGray = 0;
        boolean successRefresh1 = false;
        int haveDataViewVisibleViewGone = 0;

        // 0x147d is the union of all data-request masks; when none of their bits are set, reading
        // the data request is skipped. For example, after only setAdapter (0x100), 0x100 & 0x147d
        // is 0, so no observable is read.
        if ((dirtyFlags & 0x147dL) != 0) {

                // haveData block: a null dataRequest leaves haveData null, safeUnbox turns a null
                // value into false, and false gives View.GONE for the first visibility and
                // View.VISIBLE for the second.
                if ((dirtyFlags & 0x1401L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.isHaveData()
                            haveData = dataRequest.isHaveData();
                        }
                        // Keeps local field 0 pointed at the current haveData observable, so a
                        // later change to it returns through onFieldChange with id 0.
                        updateRegistration(0, haveData);


                        if (haveData != null) {
                            // read dataRequest.isHaveData().get()
                            haveDataGet = haveData.get();
                        }


                        // read ViewDataBinding.safeUnbox(dataRequest.isHaveData().get())
                        haveData1 = ViewDataBinding.safeUnbox(haveDataGet);
                    if ((dirtyFlags & 0x1401L) != 0) {
                        if (haveData1) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(dataRequest.isHaveData().get()) ? View.VISIBLE : View.GONE
                    viewsBooleanVisibleInt0VisibleInt8 = ((haveData1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewDataBinding.safeUnbox(dataRequest.isHaveData().get()) ? View.GONE : View.VISIBLE
                    viewsBooleanVisibleInt8VisibleInt0 = ((haveData1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // submit block: the list object is passed on as it is and is null when either
                // dataRequest or the observable is null.
                if ((dirtyFlags & 0x1404L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.getSubmit()
                            submit = dataRequest.getSubmit();
                        }
                        updateRegistration(2, submit);


                        if (submit != null) {
                            // read dataRequest.getSubmit().get()
                            submitGet = submit.get();
                        }
                }
                // cid block: a null value unboxes to 0. With cid 0, mboundView5 is VISIBLE and
                // emptyView GONE; cid 1 gives the reverse; any other value, such as 2, hides both.
                if ((dirtyFlags & 0x1408L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.getCid()
                            cid = dataRequest.getCid();
                        }
                        updateRegistration(3, cid);


                        if (cid != null) {
                            // read dataRequest.getCid().get()
                            cidGet = cid.get();
                        }


                        // read ViewDataBinding.safeUnbox(dataRequest.getCid().get())
                        cid1 = ViewDataBinding.safeUnbox(cidGet);
                    if ((dirtyFlags & 0x1408L) != 0) {
                        if (cid1 == 0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x1408L) != 0) {
                        if (cid1 == 1) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read (ViewDataBinding.safeUnbox(dataRequest.getCid().get()) == 0) ? View.VISIBLE : View.GONE
                        viewCidViewsColorBlackViewsColorGray = ((cid1 == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (ViewDataBinding.safeUnbox(dataRequest.getCid().get()) == 1) ? View.VISIBLE : View.GONE
                        haveDataViewVisibleViewGone = ((cid1 == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The success flags are unboxed the same way, so a missing value reaches the
                // layout steps as false.
                if ((dirtyFlags & 0x1410L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.getSuccessLoadMore()
                            successLoadMore = dataRequest.getSuccessLoadMore();
                        }
                        updateRegistration(4, successLoadMore);


                        if (successLoadMore != null) {
                            // read dataRequest.getSuccessLoadMore().get()
                            successLoadMoreGet = successLoadMore.get();
                        }


                        // read ViewDataBinding.safeUnbox(dataRequest.getSuccessLoadMore().get())
                        successLoadMore1 = ViewDataBinding.safeUnbox(successLoadMoreGet);
                }
                if ((dirtyFlags & 0x1420L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.getSuccrssLoadMoreWithNoMoreData()
                            successLoadMoreWithNoMoreData = dataRequest.getSuccrssLoadMoreWithNoMoreData();
                        }
                        updateRegistration(5, successLoadMoreWithNoMoreData);


                        if (successLoadMoreWithNoMoreData != null) {
                            // read dataRequest.getSuccrssLoadMoreWithNoMoreData().get()
                            successLoadMoreWithNoMoreDataGet = successLoadMoreWithNoMoreData.get();
                        }


                        // read ViewDataBinding.safeUnbox(dataRequest.getSuccrssLoadMoreWithNoMoreData().get())
                        successLoadMoreWithNoMoreData1 = ViewDataBinding.safeUnbox(successLoadMoreWithNoMoreDataGet);
                }
                if ((dirtyFlags & 0x1440L) != 0) {

                        if (dataRequest != null) {
                            // read dataRequest.getSuccessRefresh()
                            successRefresh = dataRequest.getSuccessRefresh();
                        }
                        updateRegistration(6, successRefresh);


                        if (successRefresh != null) {
                            // read dataRequest.getSuccessRefresh().get()
                            successRefreshGet = successRefresh.get();
                        }


                        // read ViewDataBinding.safeUnbox(dataRequest.getSuccessRefresh().get())
                        successRefresh1 = ViewDataBinding.safeUnbox(successRefreshGet);
                }
        }
        // Visibility step: with haveData true, backImage and mboundView2 become VISIBLE and the
        // refresh layout GONE; with false, the opposite.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.backImage.setVisibility(viewsBooleanVisibleInt0VisibleInt8);
            this.mboundView2.setVisibility(viewsBooleanVisibleInt0VisibleInt8);
            this.mboundView7.setVisibility(viewsBooleanVisibleInt8VisibleInt0);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            this.mboundView5.setVisibility(viewCidViewsColorBlackViewsColorGray);
            this.emptyView.setVisibility(haveDataViewVisibleViewGone);
        }
        // Each finish step runs only when its own bit, the data request bit or the all-bindings
        // bit is dirty, so an unrelated change does not repeat a finish call on the layout.
        if ((dirtyFlags & 0x1410L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView7, successLoadMore1);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView7, successLoadMoreWithNoMoreData1);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView7, successRefresh1);
        }
        // Both listeners go through one call, so a change to either one also passes the current
        // value of the other.
        if ((dirtyFlags & 0x1280L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView7, taskGoodsRefresh, taskGoodsLoadMore);
        }
        // Runs before submitList in the same pass, so on a full rebind the adapter is installed
        // before the list is submitted.
        if ((dirtyFlags & 0x1100L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, submitGet);
        }
        // Bit 0x1000 is set only by invalidateAll, so the fixed title text and the three click
        // listeners are installed once per full invalidation, not on every change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.titleBar.setTitle("\u6211\u7684\u5e26\u8d27");
            this.titleBar.setClickBack(mCallback8);
            this.emptyText.setOnClickListener(mCallback9);
            this.rightText.setOnClickListener(mCallback10);
        }
        // Runs the included title bar's own pending bindings after its title and back listener
        // were set above.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.template.cut.ui.activity.MyTaskListActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        com.template.cut.ui.activity.MyTaskListActivity.ClickProxy clickProxy1 = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull1 = false;
        com.template.cut.ui.activity.MyTaskListActivity.ClickProxy clickProxy2 = mClickProxy;


        switch(sourceId) {
            case 3: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.selectCategory(1);
                }
                break;
            }
            case 2: {
                // clickProxy != null
                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull1) {


                    clickProxy1.selectCategory(0);
                }
                break;
            }
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = (clickProxy2) != (null);
                if (clickProxyJavaLangObjectNull2) {


                    clickProxy2.back();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataRequest.haveData
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): dataRequest.submit
        flag 3 (0x8L): dataRequest.cid
        flag 4 (0x10L): dataRequest.successLoadMore
        flag 5 (0x20L): dataRequest.succrssLoadMoreWithNoMoreData
        flag 6 (0x40L): dataRequest.successRefresh
        flag 7 (0x80L): taskGoodsLoadMore
        flag 8 (0x100L): adapter
        flag 9 (0x200L): taskGoodsRefresh
        flag 10 (0x400L): dataRequest
        flag 11 (0x800L): clickProxy
        flag 12 (0x1000L): all bindings
        flag 13 (0x2000L): dataRequest.haveData.get() ? View.VISIBLE : View.GONE (false)
        flag 14 (0x4000L): dataRequest.haveData.get() ? View.VISIBLE : View.GONE (true)
        flag 15 (0x8000L): dataRequest.cid.get() == 0 ? View.VISIBLE : View.GONE (false)
        flag 16 (0x10000L): dataRequest.cid.get() == 0 ? View.VISIBLE : View.GONE (true)
        flag 17 (0x20000L): dataRequest.cid.get() == 1 ? View.VISIBLE : View.GONE (false)
        flag 18 (0x40000L): dataRequest.cid.get() == 1 ? View.VISIBLE : View.GONE (true)
        flag 19 (0x80000L): dataRequest.haveData.get() ? View.GONE : View.VISIBLE (false)
        flag 20 (0x100000L): dataRequest.haveData.get() ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
