/*
 * Binds the account screen's views to a view model, two refresh-layout listeners, a works-list
 * adapter and a click proxy. Each setter and each observed State sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits, reads only the view-model
 * States whose bits (or the view-model or rebind-all bits) are set, and pushes the values into
 * text, image, visibility, refresh-layout and list adapters. Clicks from eight numbered stubs come
 * back through _internalCallbackOnClick, which reads the click proxy at click time. The embedded
 * title binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import shape.ShapeBindingAdapter;

/**
 * Generated binding for the account screen. Each dirty bit below marks one source of change.
 * 0x1–0x80 are the observable view-model states (0x4 is the included title). 0x100–0x1000 are the
 * five variables, and 0x2000 means rebind everything. This class is also the click sink for eight
 * numbered OnClickListener stubs.
 */
public class CloudCutAccountActivityBindingImpl extends CloudCutAccountActivityBinding implements OnClickListener.Listener {

    /**
     * Describes the one embedded title layout; built once in the static block and shared by every
     * instance through mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits under the view in slot 0 (the root) and its binding is stored in slot
        // 14 of the 18-slot array, which the second constructor casts to IncludeBaseTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {14},
            new int[] {com.template.cut.R.layout.include_base_title});
        // Maps layout ids to slots 15–17 for views that have an id but no expression; slot 15
        // becomes the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.template.cut.R.id.cl_account, 15);
        sViewsWithIds.put(com.template.cut.R.id.tv_account, 16);
        sViewsWithIds.put(com.template.cut.R.id.tv_my_works, 17);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * rebind-all bit 0x2000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * All eight stubs share this object as their listener and differ only by the number they
     * report; that number selects the case in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Collects the 18 views and the embedded binding into an array by slot, then hands off to the
     * array constructor.
     */
    public CloudCutAccountActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CloudCutAccountActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, ids 0–7, which onFieldChange and
        // updateRegistration use; the casts take slots 15, 1, 13, 14, 16, 7, 3, 17, 2, 6 and 5 in
        // the parent's parameter order.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags placed on bound views once their slots are known, so the tags no
        // longer mark them.
        this.shapeableImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[8];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[9];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the title binding as a child of this one so it takes part in this binding's
        // updates.
        setContainedBinding(this.includeBaseTitle);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        // Schedules the first full bind; until executeBindings runs, no view shows view-model data
        // or has a click listener.
        invalidateAll();
    }

    /**
     * Sets only the rebind-all bit (replacing, not or-ing, any pending bits, since 0x2000 is part
     * of every mask below), invalidates the title binding as well and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or the embedded title binding has pending
     * work; only the own flags are read under the lock.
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
     * Routes a variable id to its typed setter; returns false for an id this layout does not use
     * so the caller can tell it was ignored. A value of the wrong type fails with a
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.cloudcut.CloudCutAccountViewModel) variable);
        }
        else if (BR.loadMore == variableId) {
            setLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setWorksAdapter((com.template.cut.adapter.CloudCutUserWorksAdapter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((OnRefreshListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets 0x100, which is part of every view-model mask in
     * executeBindings, so the next pass re-reads and re-registers all seven observed States from
     * the new object.
     */
    public void setViewModel(@Nullable com.template.cut.ui.cloudcut.CloudCutAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadMore(@Nullable OnLoadMoreListener LoadMore) {
        this.mLoadMore = LoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.loadMore);
        super.requestRebind();
    }
    public void setWorksAdapter(@Nullable com.template.cut.adapter.CloudCutUserWorksAdapter WorksAdapter) {
        this.mUserWorksAdapter = WorksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.userWorksAdapter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable OnRefreshListener Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    /**
     * Only sets bit 0x1000; no block in executeBindings tests that bit, because the click cases
     * read mClickProxy at the moment of the click, so a later proxy takes effect without a rebind.
     */
    public void setClickProxy(@Nullable com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to the title binding so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; the local field id is the first
     * argument used in updateRegistration, so 0 maps to haveData, 3 to the submit list, 7 to user
     * info and so on. Unknown ids return false and mark nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeTitle((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
            case 3 :
                return onChangeSubmitList((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.CloudCutTaskResultBean>>) object, fieldId);
            case 4 :
                return onChangeAccountInfo((com.template.cut.reform.State<com.template.cut.base.CloudCutAccountBean>) object, fieldId);
            case 5 :
                return onChangeLoadMoreNoData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeUserInfo((com.template.cut.reform.State<com.template.cut.base.UserInfoState>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for an all-properties change (BR._all); a change reported with any other
     * field id returns false and leaves the flags untouched. The seven methods below follow the
     * same rule with their own bit.
     */
    public final boolean onChangeHaveData(com.template.cut.reform.State<java.lang.Boolean> ViewModelHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is set for the title binding but is outside every mask tested in executeBindings;
     * the title binding is updated through executeBindingsOn at the end of the pass.
     */
    public final boolean onChangeIncludeTitle(com.template.cut.databinding.IncludeBaseTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmitList(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.CloudCutTaskResultBean>> ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountInfo(com.template.cut.reform.State<com.template.cut.base.CloudCutAccountBean> ViewModelAccountInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadMoreNoData(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccrssLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> ViewModelSuccessLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfo(com.template.cut.reform.State<com.template.cut.base.UserInfoState> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views; each block below runs only if its mask meets the
     * taken dirty bits. Every view-model mask also includes 0x2000 and 0x100, so a full rebind or
     * a new view model refreshes every derived value, while a single State change, say 0x10 for
     * the account info, refreshes only its three texts.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        com.template.cut.ui.cloudcut.CloudCutAccountViewModel viewModel = mViewModel;
        OnLoadMoreListener loadMore = mLoadMore;
        com.template.cut.adapter.CloudCutUserWorksAdapter worksAdapter = mUserWorksAdapter;
        OnRefreshListener refresh = mRefresh;

        // viewModel.isHaveData().get() ? View.GONE : View.VISIBLE
        int viewModelHaveDataGetViewGONEViewVISIBLE = 0;
        // 0x21fb combines 0x2000, 0x100 and the State bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40 and
        // 0x80 (not the title's 0x4).
        if ((dirtyFlags & 0x21fbL) != 0) {


            // 0x2101 is rebind-all, new view model, or the haveData State itself changed.
            if ((dirtyFlags & 0x2101L) != 0) {

                    // read viewModel.isHaveData().get()
                    boolean viewModelHaveDataGet = false;
                    // read viewModel.isHaveData()
                    com.template.cut.reform.State<java.lang.Boolean> viewModelHaveData = null;
                    if (viewModel != null) {
                        // read viewModel.isHaveData()
                        viewModelHaveData = viewModel.isHaveData();
                    }
                    // Observes this State under local id 0 and drops the listener from any State
                    // previously held under that id; with a null view model the registration is
                    // cleared.
                    updateRegistration(0, viewModelHaveData);
                    // read viewModel.isHaveData().get()
                    viewModelHaveDataGet = ViewDataBinding.safeUnbox(viewModelHaveData != null ? viewModelHaveData.get() : null);

                if((dirtyFlags & 0x2101L) != 0) {
                    if(viewModelHaveDataGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // A null view model or null State value unboxes to false, so the list shows;
                    // for example haveData true gives GONE and hides the recycler view.
                    viewModelHaveDataGetViewGONEViewVISIBLE = viewModelHaveDataGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // safeUnbox below turns a missing view model or value into false, which is then passed to
        // finishRefresh as-is.
        boolean viewModelSuccessRefreshGet = false;
        if ((dirtyFlags & 0x2102L) != 0) {


            if ((dirtyFlags & 0x2102L) != 0) {

                    // read viewModel.getSuccessRefresh()
                    com.template.cut.reform.State<java.lang.Boolean> viewModelSuccessRefresh = null;
                    if (viewModel != null) {
                        // read viewModel.getSuccessRefresh()
                        viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                    }
                    updateRegistration(1, viewModelSuccessRefresh);
                    // read viewModel.getSuccessRefresh().get()
                    viewModelSuccessRefreshGet = ViewDataBinding.safeUnbox(viewModelSuccessRefresh != null ? viewModelSuccessRefresh.get() : null);
            }
        }
        java.util.ArrayList<com.template.cut.base.CloudCutTaskResultBean> viewModelSubmitGet = null;
        if ((dirtyFlags & 0x2108L) != 0) {


            if ((dirtyFlags & 0x2108L) != 0) {

                    // read viewModel.getSubmit()
                    com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.CloudCutTaskResultBean>> viewModelSubmit = null;
                    if (viewModel != null) {
                        // read viewModel.getSubmit()
                        viewModelSubmit = viewModel.getSubmit();
                    }
                    updateRegistration(3, viewModelSubmit);
                    // read viewModel.getSubmit().get()
                    viewModelSubmitGet = viewModelSubmit != null ? viewModelSubmit.get() : null;
            }
        }
        java.lang.String accountInfoGetFormatMoney0 = null;
        java.lang.String accountInfoGetFormatMoney2 = null;
        java.lang.String accountInfoGetFormatMoney1 = null;
        // All three amounts come from one account bean; if the bean or view model is null all
        // three stay null and the three texts are cleared.
        if ((dirtyFlags & 0x2110L) != 0) {


            if ((dirtyFlags & 0x2110L) != 0) {

                    // read viewModel.getAccountInfo().get()
                    com.template.cut.base.CloudCutAccountBean accountInfoGet = null;
                    // read viewModel.getAccountInfo()
                    com.template.cut.reform.State<com.template.cut.base.CloudCutAccountBean> accountInfo = null;
                    if (viewModel != null) {
                        // read viewModel.getAccountInfo()
                        accountInfo = viewModel.getAccountInfo();
                    }
                    updateRegistration(4, accountInfo);
                    // read viewModel.getAccountInfo().get()
                    accountInfoGet = accountInfo != null ? accountInfo.get() : null;

                    // Index 2 feeds textView2, index 1 textView6 and index 0 textView7 in the
                    // block near the end of this method.
                    if (accountInfoGet != null) {
                        // read viewModel.getAccountInfo().get().getFormatMoney(0)
                        accountInfoGetFormatMoney0 = accountInfoGet.getFormatMoney(((int) (0)));
                        // read viewModel.getAccountInfo().get().getFormatMoney(2)
                        accountInfoGetFormatMoney2 = accountInfoGet.getFormatMoney(((int) (2)));
                        // read viewModel.getAccountInfo().get().getFormatMoney(1)
                        accountInfoGetFormatMoney1 = accountInfoGet.getFormatMoney(((int) (1)));
                    }
            }
        }
        boolean viewModelSuccrssLoadMoreWithNoMoreDataGet = false;
        if ((dirtyFlags & 0x2120L) != 0) {


            if ((dirtyFlags & 0x2120L) != 0) {

                    // read viewModel.getSuccrssLoadMoreWithNoMoreData()
                    com.template.cut.reform.State<java.lang.Boolean> viewModelSuccrssLoadMoreWithNoMoreData = null;
                    if (viewModel != null) {
                        // read viewModel.getSuccrssLoadMoreWithNoMoreData()
                        viewModelSuccrssLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                    }
                    updateRegistration(5, viewModelSuccrssLoadMoreWithNoMoreData);
                    // read viewModel.getSuccrssLoadMoreWithNoMoreData().get()
                    viewModelSuccrssLoadMoreWithNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelSuccrssLoadMoreWithNoMoreData != null ? viewModelSuccrssLoadMoreWithNoMoreData.get() : null);
            }
        }
        boolean viewModelSuccessLoadMoreGet = false;
        if ((dirtyFlags & 0x2140L) != 0) {


            if ((dirtyFlags & 0x2140L) != 0) {

                    // read viewModel.getSuccessLoadMore()
                    com.template.cut.reform.State<java.lang.Boolean> viewModelSuccessLoadMore = null;
                    if (viewModel != null) {
                        // read viewModel.getSuccessLoadMore()
                        viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                    }
                    updateRegistration(6, viewModelSuccessLoadMore);
                    // read viewModel.getSuccessLoadMore().get()
                    viewModelSuccessLoadMoreGet = ViewDataBinding.safeUnbox(viewModelSuccessLoadMore != null ? viewModelSuccessLoadMore.get() : null);
            }
        }
        java.lang.String userInfoGetHeadUrl = null;
        java.lang.String userInfoGetNickName = null;
        // Nickname and head URL both stay null when the user info or its value is missing, and are
        // then passed to the image loader and text setter as null.
        if ((dirtyFlags & 0x2180L) != 0) {


            if ((dirtyFlags & 0x2180L) != 0) {

                    // read viewModel.getUserInfo().get()
                    com.template.cut.base.UserInfoState userInfoGet = null;
                    // read viewModel.getUserInfo()
                    com.template.cut.reform.State<com.template.cut.base.UserInfoState> userInfo = null;
                    if (viewModel != null) {
                        // read viewModel.getUserInfo()
                        userInfo = viewModel.getUserInfo();
                    }
                    updateRegistration(7, userInfo);
                    // read viewModel.getUserInfo().get()
                    userInfoGet = userInfo != null ? userInfo.get() : null;

                    if (userInfoGet != null) {
                        // read viewModel.getUserInfo().get().getNickName()
                        userInfoGetNickName = userInfoGet.getNickName();
                        // read viewModel.getUserInfo().get().getHeadUrl()
                        userInfoGetHeadUrl = userInfoGet.getHeadUrl();
                    }
            }
        }
        // Image and name are written only when user info, the view model or rebind-all changed.
        if ((dirtyFlags & 0x2180L) != 0) {

            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.shapeableImageView, userInfoGetHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, userInfoGetNickName);
        }
        // Listeners, title text and the textView3 shape are constant, so they are set only on a
        // full rebind and not on later partial passes.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.includeBaseTitle.setClickBack(mCallback1);
            this.includeBaseTitle.setTitle("我的账户");
            this.textView2.setOnClickListener(mCallback4);
            // Draws textView3's background shape from fixed arguments; these do not depend on any
            // variable, so re-running this call outside a full rebind would change nothing.
            ShapeBindingAdapter.applyShape(this.textView3, 0, 438079738, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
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
            this.textView6.setOnClickListener(mCallback3);
        }
        // The three refresh-layout calls each depend on their own State bit, so finishing a
        // load-more does not also re-signal refresh.
        if ((dirtyFlags & 0x2140L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView12, viewModelSuccessLoadMoreGet);
        }
        if ((dirtyFlags & 0x2120L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView12, viewModelSuccrssLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView12, viewModelSuccessRefreshGet);
        }
        // 0x2a00 is rebind-all, a new refresh listener (0x800) or a new load-more listener
        // (0x200); both listeners are always passed together, so setting one re-applies the other
        // with its current value, null included.
        if ((dirtyFlags & 0x2a00L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView12, refresh, loadMore);
        }
        // A new adapter (0x400) is set here before the submit-list block below, so a pass that
        // brings both applies the list after the adapter is in place.
        if ((dirtyFlags & 0x2400L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, worksAdapter);
        }
        // The list is handed over whether or not it is null; with no view model the list is null.
        if ((dirtyFlags & 0x2108L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, viewModelSubmitGet);
        }
        // Uses the visibility worked out in the haveData block; that value is only assigned when
        // this same mask matched.
        if ((dirtyFlags & 0x2101L) != 0) {

            this.recyclerView.setVisibility(viewModelHaveDataGetViewGONEViewVISIBLE);
        }
        // Amount texts are re-set together whenever the account info or view model changes.
        if ((dirtyFlags & 0x2110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, accountInfoGetFormatMoney2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, accountInfoGetFormatMoney1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, accountInfoGetFormatMoney0);
        }
        // Runs the title binding last so the click-back listener and title set above appear in
        // this same pass.
        executeBindingsOn(includeBaseTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given to each OnClickListener stub in the constructor. Each
        // case copies mClickProxy first and does nothing if it is null, so a click before
        // setClickProxy is ignored.
        switch(sourceId) {
            // Stub 1 is the title's back action set through setClickBack.
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.back();
                }
                break;
            }
            // Stub 2 is attached to mboundView2 and opens the withdrawal action.
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toWithdrawal();
                }
                break;
            }
            // Stubs 3, 5 and 7 (textView6, mboundView4, mboundView10) all call toBalanceDetails
            // with 0, while stubs 4, 6 and 8 (textView2, mboundView6, mboundView11) pass 1.
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toBalanceDetails(0);
                }
                break;
            }
            // Stub 4 belongs to textView2, which shows getFormatMoney(2), yet it passes 1 like
            // stubs 6 and 8.
            case 4: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull3 = false;
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy2 = mClickProxy;


                clickProxyJavaLangObjectNull3 = (clickProxy2) != (null);
                if (clickProxyJavaLangObjectNull3) {


                    clickProxy2.toBalanceDetails(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toBalanceDetails(0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;


                clickProxyJavaLangObjectNull2 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull2) {


                    clickProxy.toBalanceDetails(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toBalanceDetails(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.cloudcut.CloudCutAccountActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toBalanceDetails(1);
                }
                break;
            }
        }
    }
}
