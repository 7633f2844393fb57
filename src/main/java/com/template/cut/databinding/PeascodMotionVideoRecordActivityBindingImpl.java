/*
 * Connects the motion video record layout to its view model, refresh and load-more listeners, task
 * adapter and click proxy, and keeps the views in step with them. Each setter and each observed
 * State change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and pushes only the affected values into the refresh layout, the list, the
 * visibility of several views and the included title. The six State holders read from the view
 * model are re-registered on each pass as local fields 1 to 6, with field 0 the included title, so
 * onFieldChange can map a change back to its bit.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingAdapters.ViewBindingUtils;
import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.template.cut.adapter.PeascodVideoTaskAdapter;
import com.template.cut.base.PeascodOfficeTaskInfo;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.PeascodMotionVideoRecordViewModel;

import java.util.ArrayList;

/**
 * Binds the motion video record screen and routes its clicks through numbered OnClickListener
 * ids 1 to 3, which must match the cases in _internalCallbackOnClick.
 */
public class PeascodMotionVideoRecordActivityBindingImpl extends PeascodMotionVideoRecordActivityBinding implements OnClickListener.Listener {

    /**
     * Ten binding slots. Slot 0, the root layout, contains one include_base_title whose binding
     * lands at index 9 of the bindings array and is handed to the base class as vTitle.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {9},
            new int[] {com.template.cut.R.layout.include_base_title});
        // Null means every bound view is found by its layout tag, none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when the view model type is 2, through typeTwoVisibility in executeBindings.
     */
    @NonNull
    public final android.view.View mboundView3;
    /**
     * Shown only when the view model type is 1, through typeOneVisibility.
     */
    @NonNull
    public final android.view.View mboundView4;
    /**
     * Receives the same haveData value as backImage on every pass that touches either.
     */
    @NonNull
    public final android.widget.TextView txtEmpty;
    /**
     * Receives both refresh listeners and the three finish signals taken from the view model
     * States.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout vRefresh;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mOldClickProxyTaskAndBackClickCallback90;
    /**
     * Callback id 3, attached to rightText on a full-refresh pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mOldClickProxyTagClickCallback91;
    /**
     * Callback id 1, passed to the included title as its back action rather than set on a view
     * here.
     */
    @Nullable
    public final android.view.View.OnClickListener mOldClickProxyBackClickCallback89;

    /**
     * mapBindings walks the inflated root and fills a 10-slot array using sIncludes and
     * sViewsWithIds; the second constructor then unpacks that array.
     */
    public PeascodMotionVideoRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PeascodMotionVideoRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields: the included title plus six view model States,
        // matching the cases in onFieldChange. The casts fix which array index feeds each
        // base-class view: 5 backImage, 8 the record list, 9 the title include, 1 leftText and 2
        // rightText.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag that mapBindings matched this view by; each tagged view below gets
        // the same treatment.
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.txtEmpty = (android.widget.TextView) bindings[6];
        this.txtEmpty.setTag(null);
        this.vRefresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7];
        this.vRefresh.setTag(null);
        this.vRvRecordList.setTag(null);
        // Links the included title to this binding so its changes reach onFieldChange as local
        // field 0 and its lifecycle follows this one.
        setContainedBinding(this.vTitle);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        // Marks the root so this binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mOldClickProxyTaskAndBackClickCallback90 = new OnClickListener(this, 2);
        // Each OnClickListener keeps only this binding and its id; no click proxy is captured, so
        // a proxy set later still receives the clicks.
        mOldClickProxyTagClickCallback91 = new OnClickListener(this, 3);
        mOldClickProxyBackClickCallback89 = new OnClickListener(this, 1);
        // Called last so every field above exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit and is part of every mask in executeBindings, so
                // assigning it alone makes the next pass rewrite all views, including the
                // listeners and title set only under this bit.
                mDirtyFlags = 0x1000L;
        }
        // Forces the included title to rebind fully as well.
        vTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included title still has work of its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; each known id is cast to its type,
        // so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.refreshListener == variableId) {
            setRecordRefresh((com.scwang.smart.refresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.PeascodMotionVideoRecordViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setTaskAdapter((com.template.cut.adapter.PeascodVideoTaskAdapter) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setRecordLoadMore((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.PeascodMotionVideoRecordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordRefresh(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshListener RecordRefresh) {
        // Each setter stores the value, sets its own bit under the lock (0x80 refresh, 0x100 vm,
        // 0x200 adapter, 0x400 load more, 0x800 click proxy), notifies observers of this binding
        // and schedules a rebind instead of binding at once.
        this.mRecordRefresh = RecordRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.template.cut.ui.activity.PeascodMotionVideoRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The vm bit is in every mask that reads from the view model, so a new view model
            // causes all six States to be reread and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setTaskAdapter(@Nullable com.template.cut.adapter.PeascodVideoTaskAdapter TaskAdapter) {
        this.mTaskAdapter = TaskAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setRecordLoadMore(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener RecordLoadMore) {
        this.mRecordLoadMore = RecordLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.activity.PeascodMotionVideoRecordActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The click proxy bit appears in no mask in executeBindings: clicks read mClickProxy
            // when they happen, so no view needs updating.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same lifecycle owner as this one.
        this.vTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its field's bit and returns true, which makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVTitle((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTaskList((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.PeascodOfficeTaskInfo>>) object, fieldId);
            case 2 :
                return onChangeViewModelSuccrssLoadMoreWithNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelType((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 6 change nothing and cause no rebind.
        return false;
    }
    public final boolean onChangeVTitle(com.template.cut.databinding.IncludeBaseTitleBinding VTitle, int fieldId) {
        // Only a change reported for BR._all, the whole object, marks the field dirty; a
        // single-property change returns false. All six State handlers below follow the same rule
        // with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is tested in no mask of executeBindings; the title's own pending work is
                    // run by executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTaskList(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.PeascodOfficeTaskInfo>> ViewModelTaskList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccrssLoadMoreWithNoMoreData(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccrssLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHaveData(com.template.cut.reform.State<java.lang.Boolean> ViewModelHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelType(com.template.cut.reform.State<java.lang.Integer> ViewModelType, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses one value of each even if a
        // setter runs meanwhile.
        OnRefreshListener recordRefresh = mRecordRefresh;
        PeascodMotionVideoRecordViewModel viewModel = mViewModel;
        PeascodVideoTaskAdapter taskAdapter = mTaskAdapter;
        OnLoadMoreListener recordLoadMore = mRecordLoadMore;
        // Defaults for a null view model or State: no list and false flags. Both visibilities
        // start at 0, which is View.VISIBLE, but they are only used under mask 0x1140, where they
        // are always recomputed.
        ArrayList<PeascodOfficeTaskInfo> viewModelTaskListGetValue = null;
        boolean viewModelSuccrssLoadMoreWithNoMoreDataGetValue = false;
        boolean viewModelSuccessLoadMoreGetValue = false;
        boolean viewModelHaveDataGetValue = false;
        boolean viewModelSuccessRefreshGetValue = false;
        int typeOneVisibility = 0;
        int typeTwoVisibility = 0;

        // 0x117e is the union of the six State bits, the vm bit and the full-refresh bit; when
        // none is set the view model is not read at all.
        if ((dirtyFlags & 0x117eL) != 0) {
            // 0x1102 means full refresh, a new view model or a change to the task list State.
            if ((dirtyFlags & 0x1102L) != 0) {
                State<ArrayList<PeascodOfficeTaskInfo>> viewModelTaskList = null;
                if (viewModel != null) {
                    // read viewModel.submit
                    viewModelTaskList = viewModel.getSubmit();
                }
                // Registering under id 1 swaps the observed State if the view model now returns a
                // different one, or drops it for null, so later changes arrive at
                // onChangeViewModelTaskList.
                updateRegistration(1, viewModelTaskList);
                if (viewModelTaskList != null) {
                    // The list is passed on as-is; a null State leaves it null for submitList.
                    viewModelTaskListGetValue = viewModelTaskList.get();
                }
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                State<Boolean> viewModelSuccrssLoadMoreWithNoMoreData = null;
                if (viewModel != null) {
                    // read viewModel.succrssLoadMoreWithNoMoreData
                    viewModelSuccrssLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                updateRegistration(2, viewModelSuccrssLoadMoreWithNoMoreData);
                // safeUnbox turns a null State or a null value into false, and the three Boolean
                // States below are read the same way.
                viewModelSuccrssLoadMoreWithNoMoreDataGetValue = ViewDataBinding.safeUnbox(viewModelSuccrssLoadMoreWithNoMoreData != null ? viewModelSuccrssLoadMoreWithNoMoreData.get() : null);
            }
            if ((dirtyFlags & 0x1108L) != 0) {
                State<Boolean> viewModelSuccessLoadMore = null;
                if (viewModel != null) {
                    // read viewModel.successLoadMore
                    viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                }
                updateRegistration(3, viewModelSuccessLoadMore);
                viewModelSuccessLoadMoreGetValue = ViewDataBinding.safeUnbox(viewModelSuccessLoadMore != null ? viewModelSuccessLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                State<Boolean> viewModelHaveData = null;
                if (viewModel != null) {
                    // read viewModel.haveData
                    viewModelHaveData = viewModel.isHaveData();
                }
                updateRegistration(4, viewModelHaveData);
                viewModelHaveDataGetValue = ViewDataBinding.safeUnbox(viewModelHaveData != null ? viewModelHaveData.get() : null);
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                State<Boolean> viewModelSuccessRefresh = null;
                if (viewModel != null) {
                    // read viewModel.successRefresh
                    viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                }
                updateRegistration(5, viewModelSuccessRefresh);
                viewModelSuccessRefreshGetValue = ViewDataBinding.safeUnbox(viewModelSuccessRefresh != null ? viewModelSuccessRefresh.get() : null);
            }
            if ((dirtyFlags & 0x1140L) != 0) {
                State<Integer> viewModelType = null;
                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                updateRegistration(6, viewModelType);
                // A null type unboxes to 0, which matches neither case. Type 1 shows mboundView4
                // and hides mboundView3, type 2 does the reverse, and 0 or 3 hides both.
                int viewModelTypeValue = ViewDataBinding.safeUnbox(viewModelType != null ? viewModelType.get() : null);
                boolean viewModelTypeIsOne = viewModelTypeValue == 1;
                boolean viewModelTypeIsTwo = viewModelTypeValue == 2;
                if ((dirtyFlags & 0x1140L) != 0) {
                    if (viewModelTypeIsOne) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1140L) != 0) {
                    if (viewModelTypeIsTwo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                typeOneVisibility = viewModelTypeIsOne ? View.VISIBLE : View.GONE;
                typeTwoVisibility = viewModelTypeIsTwo ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1110L) != 0) {
            // backImage and txtEmpty receive the identical haveData value, so whatever setVisible
            // does to one it does to the other.
            ViewBindingUtils.setVisible(this.backImage, viewModelHaveDataGetValue);
            ViewBindingUtils.setVisible(this.txtEmpty, viewModelHaveDataGetValue);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            // The type-two value goes to mboundView3 and the type-one value goes to mboundView4.
            this.mboundView3.setVisibility(typeTwoVisibility);
            this.mboundView4.setVisibility(typeOneVisibility);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            // Each of the three State flags drives its own finish call on vRefresh, and only when
            // that flag's bit, the vm bit or the full-refresh bit is set.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.vRefresh, viewModelSuccessLoadMoreGetValue);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.vRefresh, viewModelSuccrssLoadMoreWithNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.vRefresh, viewModelSuccessRefreshGetValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // Both listeners are passed together whenever either changes, so setting one to null
            // passes null for it while the other stays current.
            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.vRefresh, recordRefresh, recordLoadMore);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // 0x1200: only a new adapter or a full refresh sets it again; task list changes alone
            // do not.
            RecyclerViewbindingAdapter.setAdapter(this.vRvRecordList, taskAdapter);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.vRvRecordList, viewModelTaskListGetValue);
        }
        // These values are constant, so they are set only on the first pass and after
        // invalidateAll, never on partial passes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.vTitle.setClickBack(mOldClickProxyBackClickCallback89);
            // A fixed title literal, not taken from the view model.
            this.vTitle.setTitle("我的创作");
            this.leftText.setOnClickListener(mOldClickProxyTaskAndBackClickCallback90);
            this.rightText.setOnClickListener(mOldClickProxyTagClickCallback91);
        }
        // Runs the included title's pending bindings after its back listener and title were set
        // above in this same pass.
        executeBindingsOn(vTitle);
    }
    // Listener Stub Implementations
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId is the id given to each OnClickListener in the constructor: 1 is the title
            // back action, 2 is leftText and 3 is rightText.
            switch(sourceId) {
                case 2: {
                    // localize variables for thread safety
                    // clickProxy
                    com.template.cut.ui.activity.PeascodMotionVideoRecordActivity.ClickProxy clickProxy = mClickProxy;
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull2 = false;



                    // mClickProxy is read once into a local and null-checked, so a click before
                    // setClickProxy or after it is set to null does nothing. The other two cases
                    // work the same way.
                    clickProxyJavaLangObjectNull2 = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull2) {



                        // The leftText view selects 2.
                        clickProxy.changeSelect(2);
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    // clickProxy
                    com.template.cut.ui.activity.PeascodMotionVideoRecordActivity.ClickProxy clickProxy1 = mClickProxy;
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull2 = false;



                    clickProxyJavaLangObjectNull2 = (clickProxy1) != (null);
                    if (clickProxyJavaLangObjectNull2) {



                        // The rightText view selects 1; the mapping to the view numbers is
                        // deliberately not 1:1.
                        clickProxy1.changeSelect(1);
                    }
                    break;
                }
                case 1: {
                    // localize variables for thread safety
                    // clickProxy
                    com.template.cut.ui.activity.PeascodMotionVideoRecordActivity.ClickProxy clickProxy2 = mClickProxy;
                    // clickProxy != null
                    boolean clickProxyJavaLangObjectNull2 = false;



                    clickProxyJavaLangObjectNull2 = (clickProxy2) != (null);
                    if (clickProxyJavaLangObjectNull2) {



                        // The back action from the title bar goes to the same proxy as the two
                        // selection clicks.
                        clickProxy2.back();
                    }
                    break;
                }
            }
        }
    // dirty flag; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
