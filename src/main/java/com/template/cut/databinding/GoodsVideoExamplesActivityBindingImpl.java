/*
 * Binds a goods-video examples screen to its view model. Task details fill the price, title, cover
 * and three label texts. Observable flags hide the header and list and finish the pull-to-refresh
 * or load-more states, and a list is submitted to the RecyclerView. Setters and field callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes those bits and
 * updates only the views whose mask overlaps them. Four click callbacks route by source id to the
 * click proxy, and the included title layout is invalidated, observed and executed along with this
 * binding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import shape.ShapeBindingAdapter;
import bindingAdapters.ViewBindingUtils;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.BR;

import com.template.cut.R;
import com.template.cut.adapter.GoodsVideoExamplesAdapter;
import com.template.cut.base.GoodsVideoExamplesBean;
import com.template.cut.base.HomeTaskState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.GoodsVideoExamplesActivity;
import com.template.cut.ui.activity.GoodsVideoExamplesViewModel;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GoodsVideoExamplesActivityBindingImpl extends GoodsVideoExamplesActivityBinding implements OnClickListener.Listener {

    /**
     * Describes the single include: slot 0, the root, contains the title layout, whose binding
     * lands at index 13 of the 17-entry bindings array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {13},
            new int[] {R.layout.include_base_title});
        // Views that have an id but no binding expression still get the fixed slots 14 to 16, so
        // the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_goods_money, 14);
        sViewsWithIds.put(R.id.item_home_zhuan1, 15);
        sViewsWithIds.put(R.id.item_home_zhuan2, 16);
    }
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView11;
    @NonNull
    public final android.widget.TextView modelCommissionText;
    @NonNull
    public final android.widget.TextView modelCommissionText2;
    @NonNull
    public final android.widget.TextView modelCommissionText3;
    @NonNull
    public final android.widget.TextView tvOnekey;
    /**
     * Created once in the constructor, each callback carries a source id that
     * _internalCallbackOnClick switches on: 189 is 1, 190 is 2, 191 is 3 and 192 is 4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback191;
    @Nullable
    public final android.view.View.OnClickListener mCallback192;
    @Nullable
    public final android.view.View.OnClickListener mCallback190;
    @Nullable
    public final android.view.View.OnClickListener mCallback189;

    /**
     * Entry point for an inflated view: mapBindings walks the root and collects 17 views and the
     * included binding into an array, which the other constructor then unpacks.
     */
    public GoodsVideoExamplesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GoodsVideoExamplesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one slot for each id that onFieldChange handles (0 to
        // 6). Index 13 is the included title binding, and 14 to 16 come from sViewsWithIds.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the placeholder tags that mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.modelCommissionText = (android.widget.TextView) bindings[5];
        this.modelCommissionText.setTag(null);
        this.modelCommissionText2 = (android.widget.TextView) bindings[6];
        this.modelCommissionText2.setTag(null);
        this.modelCommissionText3 = (android.widget.TextView) bindings[7];
        this.modelCommissionText3.setTag(null);
        this.tvOnekey = (android.widget.TextView) bindings[8];
        this.tvOnekey.setTag(null);
        this.examplesList.setTag(null);
        // Makes this binding the container of the title binding, so a rebind request from the
        // included layout is forwarded here.
        setContainedBinding(this.titleBinding);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        mCallback191 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 4);
        mCallback190 = new OnClickListener(this, 2);
        mCallback189 = new OnClickListener(this, 1);
        // Schedules the first full bind; until that pass runs, no view shows view-model data.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with the invalidate-all bit 0x1000 rather than OR-ing it in. Every
     * mask tested in executeBindings includes that bit, so the next pass refreshes all views, and
     * the title binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set, or if the included title binding still
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a layout variable by its generated BR id to the matching setter. An unknown id
     * changes nothing and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mVM == variableId) {
            setViewModel((GoodsVideoExamplesViewModel) variable);
        }
        else if (BR.onLoadMore == variableId) {
            setExamplesLoadMore((OnLoadMoreListener) variable);
        }
        else if (BR.mClick == variableId) {
            setClickProxy((GoodsVideoExamplesActivity.ClickProxy) variable);
        }
        else if (BR.mAdapter == variableId) {
            setAdapter((GoodsVideoExamplesAdapter) variable);
        }
        else if (BR.onRefresh == variableId) {
            setExamplesRefresh((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only flag 7 (0x80). The next pass still re-reads every view-model field, because all
     * six field masks in executeBindings include 0x80.
     */
    public void setViewModel(@Nullable GoodsVideoExamplesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Sets flag 9 (0x200), which no mask in executeBindings tests. The callbacks read mClickProxy
     * when a click happens, so a new proxy takes effect without any view being rewritten.
     */
    public void setClickProxy(@Nullable GoodsVideoExamplesActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Flag 10 (0x400) reaches only the 0x1400 block, which hands the adapter to the examples list.
     */
    public void setAdapter(@Nullable GoodsVideoExamplesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Flag 8 (0x100) shares the 0x1900 block with the refresh handler, so setting either listener
     * re-applies both together.
     */
    @Override
    public void setExamplesLoadMore(@Nullable OnLoadMoreListener ExamplesLoadMore) {
        this.mLoadMoreHandler = ExamplesLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loadMoreHandler);
        super.requestRebind();
    }

    @Override
    public void setExamplesRefresh(@Nullable OnRefreshListener ExamplesRefresh) {
        this.mRefreshHandler = ExamplesRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.refreshHandler);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included title binding, so observers there follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered through updateRegistration changes. localFieldId is the
     * slot given at registration (0 to 3, 5 and 6), with 4 taken by the title binding; any other
     * id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskDetails((State<HomeTaskState>) object, fieldId);
            case 1 :
                return onChangeHaveData((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadMore((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubmit((State<ArrayList<GoodsVideoExamplesBean>>) object, fieldId);
            case 4 :
                return onChangeTitleBar((IncludeBaseTitleBinding) object, fieldId);
            case 5 :
                return onChangeNoMoreData((State<Boolean>) object, fieldId);
            case 6 :
                return onChangeRefresh((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks its bit only for a whole-object change (BR._all); a notice for a specific property id
     * returns false and schedules nothing. The other onChange methods below follow the same rule,
     * each with its own bit.
     */
    public final boolean onChangeTaskDetails(State<HomeTaskState> ViewModelTaskDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHaveData(State<Boolean> ViewModelHaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadMore(State<Boolean> ViewModelLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmit(State<ArrayList<GoodsVideoExamplesBean>> ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(IncludeBaseTitleBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoMoreData(State<Boolean> ViewModelNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefresh(State<Boolean> ViewModelRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass rather than being lost. The setter-backed fields are read into
     * locals once, so the whole pass works on one consistent set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsVideoExamplesViewModel viewModel = mViewModel;
        OnLoadMoreListener examplesLoadMore = mLoadMoreHandler;
        GoodsVideoExamplesAdapter adapter = mAdapter;
        OnRefreshListener examplesRefresh = mRefreshHandler;
        java.lang.String viewModelMoneyJavaLangString = null;
        java.lang.String viewModelCommissionRateJavaLangStringPercent = null;
        java.lang.String viewModelSellingPriceNumberJavaLangString = null;
        java.lang.String viewModelSoldVolumeNumberJavaLangString = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCover = null;
        boolean viewModelHaveData = false;
        boolean haveDataViewModelHaveData = false;
        boolean viewModelSuccessLoadMore = false;
        boolean viewModelNoMoreData = false;
        boolean viewModelRefresh = false;
        java.util.ArrayList viewModelSubmit = null;

        // 0x10ef gathers every bit that needs a view-model read: fields 0 to 3, 5 and 6, the view
        // model, and invalidate-all. The title-binding bit 0x10 and the four setter-only bits are
        // left out.
        if ((dirtyFlags & 0x10efL) != 0) {

            // Runs when the task-details field changed, the view model was replaced or everything
            // was invalidated. For example, after setViewModel the flags hold 0x80, and 0x80 &
            // 0x1081 is nonzero.
            if ((dirtyFlags & 0x1081L) != 0) {
                ObservableField viewModelTaskDetails = null;
                if (viewModel != null) {
                    viewModelTaskDetails = viewModel.getTaskDetails();
                }
                // Registering a null field or a different field moves the listener, so changes on
                // an old view model's field stop reaching this binding.
                updateRegistration(0, viewModelTaskDetails);

                HomeTaskState taskDetails = null;
                if (viewModelTaskDetails != null) {
                    taskDetails = (HomeTaskState) viewModelTaskDetails.get();
                }

                int commissionRate = 0;
                java.lang.String sellingPriceNumber = null;
                java.lang.String money = null;
                java.lang.String soldVolumeNumber = null;
                // With no task details the locals stay null and 0, and the string concatenations
                // below still run, giving the literal text null and a rate of 0.
                if (taskDetails != null) {
                    sellingPriceNumber = taskDetails.getSellingPriceNumber();
                    money = taskDetails.getMoney();
                    viewModelTitle = taskDetails.getTitle();
                    viewModelCover = taskDetails.getCover();
                    soldVolumeNumber = taskDetails.getSoldVolumeNumber();
                    commissionRate = taskDetails.getCommissionRate();
                }

                // Each label is a fixed prefix followed by the raw value; a commission rate of 12
                // gives the rate prefix followed by 12%.
                viewModelSellingPriceNumberJavaLangString = "售价:￥" + sellingPriceNumber;
                viewModelMoneyJavaLangString = "" + money;
                viewModelSoldVolumeNumberJavaLangString = "月售:" + soldVolumeNumber;
                viewModelCommissionRateJavaLangStringPercent = ("佣金率" + commissionRate) + "%";
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                ObservableField viewModelIsHaveData = null;
                if (viewModel != null) {
                    viewModelIsHaveData = viewModel.isHaveData();
                }
                updateRegistration(1, viewModelIsHaveData);

                // safeUnbox turns a missing field or a null value into false.
                viewModelHaveData = ViewDataBinding.safeUnbox(viewModelIsHaveData != null ? (Boolean) viewModelIsHaveData.get() : null);
                haveDataViewModelHaveData = !viewModelHaveData;
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                ObservableField viewModelLoadMore = null;
                if (viewModel != null) {
                    viewModelLoadMore = viewModel.getSuccessLoadMore();
                }
                updateRegistration(2, viewModelLoadMore);

                viewModelSuccessLoadMore = ViewDataBinding.safeUnbox(viewModelLoadMore != null ? (Boolean) viewModelLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                ObservableField viewModelSubmitField = null;
                if (viewModel != null) {
                    viewModelSubmitField = viewModel.getSubmit();
                }
                updateRegistration(3, viewModelSubmitField);

                // A null field leaves viewModelSubmit null, and that null is what submitList
                // receives below.
                if (viewModelSubmitField != null) {
                    viewModelSubmit = (java.util.ArrayList) viewModelSubmitField.get();
                }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                ObservableField viewModelNoMoreDataField = null;
                if (viewModel != null) {
                    viewModelNoMoreDataField = viewModel.getSuccrssLoadMoreWithNoMoreData();
                }
                updateRegistration(5, viewModelNoMoreDataField);

                viewModelNoMoreData = ViewDataBinding.safeUnbox(viewModelNoMoreDataField != null ? (Boolean) viewModelNoMoreDataField.get() : null);
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                ObservableField viewModelRefreshField = null;
                if (viewModel != null) {
                    viewModelRefreshField = viewModel.getSuccessRefresh();
                }
                updateRegistration(6, viewModelRefreshField);

                viewModelRefresh = ViewDataBinding.safeUnbox(viewModelRefreshField != null ? (Boolean) viewModelRefreshField.get() : null);
            }
        }

        if ((dirtyFlags & 0x1082L) != 0) {
            // isHaveData is true while the list is empty: the header and the list are then gone.
            ViewBindingUtils.setGone(this.imageView, viewModelHaveData);
            ViewBindingUtils.setGone(this.mboundView10, viewModelHaveData);
            ViewBindingUtils.setGone(this.mboundView11, viewModelHaveData);
        }
        // Each view block uses exactly the mask of the block that computed its values. Otherwise
        // it would write the null or false defaults of a local that was not read in this pass.
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelMoneyJavaLangString);
            ImageViewBindingAdapter.glideUrls(this.coverImage, viewModelCover);
            TextViewBindingAdapter.setText(this.modelCommissionText, viewModelCommissionRateJavaLangStringPercent);
            TextViewBindingAdapter.setText(this.modelCommissionText2, viewModelSellingPriceNumberJavaLangString);
            TextViewBindingAdapter.setText(this.modelCommissionText3, viewModelSoldVolumeNumberJavaLangString);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Only the invalidate-all bit reaches this block, and only invalidateAll sets it. The
        // constant listeners, shape and title are therefore applied once per full invalidation,
        // not on each data change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.coverImage.setOnClickListener(mCallback191);
            // Every argument is a constant, which is why this shape setup sits in the
            // invalidate-all block; it styles only the commission label.
            ShapeBindingAdapter.applyShape(this.modelCommissionText, 0, null, 0, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, -3115, null, -11119, 0, 0, null,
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

            this.tvOnekey.setOnClickListener(mCallback192);
            // A click on the back control of the included title layout arrives as source id 1.
            this.titleBinding.setClickBack(mCallback189);
            this.titleBinding.setTitle("一键生成去重带货视频");
            this.countText.setOnClickListener(mCallback190);
        }
        // Each of the three finish calls has its own bit, so a change to one flag finishes only
        // its matching state and leaves the others alone.
        if ((dirtyFlags & 0x1084L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView11, viewModelSuccessLoadMore);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView11, viewModelNoMoreData);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView11, viewModelRefresh);
        }
        // 0x1900 is invalidate-all 0x1000 plus refresh handler 0x800 plus load-more handler 0x100.
        // Both listeners go in one call, and the locals supply the current value of the one that
        // did not change.
        if ((dirtyFlags & 0x1900L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView11, examplesRefresh, examplesLoadMore);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.examplesList, adapter);
        }
        // Shares mask 0x1088 with the read of the submit field, so the list is resubmitted
        // whenever that field, the view model or everything was invalidated.
        if ((dirtyFlags & 0x1088L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.examplesList, viewModelSubmit);
        }
        // Runs the included title binding's pending work at the end of this pass, so the title
        // text and back listener set above take effect in the same pass.
        executeBindingsOn(titleBinding);
    }

    /**
     * Single entry point for the four click callbacks. The proxy is read at click time, and a null
     * proxy makes the click do nothing. Source ids: 1 is the title back control, 2 the count text,
     * 3 the cover image and 4 tvOnekey.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        GoodsVideoExamplesActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.toGoodsDetails();
                }
                break;
            }
            case 4: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.copyLink();
                }
                break;
            }
            case 2: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.toQuestionHelp();
                }
                break;
            }
            case 1: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.back();
                }
                break;
            }
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x1000 before any
     * pass. After construction, every read and write in this class happens inside
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskDetails
        flag 1 (0x2L): viewModel.haveData
        flag 2 (0x4L): viewModel.successLoadMore
        flag 3 (0x8L): viewModel.submit
        flag 4 (0x10L): titleBinding
        flag 5 (0x20L): viewModel.succrssLoadMoreWithNoMoreData
        flag 6 (0x40L): viewModel.successRefresh
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): loadMoreHandler
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): adapter
        flag 11 (0x800L): refreshHandler
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
