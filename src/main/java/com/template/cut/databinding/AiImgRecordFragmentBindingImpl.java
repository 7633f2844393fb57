/*
 * Connects a layout made of a root ConstraintLayout, an empty-state ImageView and TextView, a
 * SmartRefreshLayout and a RecyclerView to five State observables read from an AiRecordViewModel
 * and to a refresh listener and a load-more listener. Each source owns one bit of mDirtyFlags, as
 * the flag mapping shows. Setters and observable callbacks OR in their bit under the object lock,
 * and a rebind is then requested. executeBindings takes and clears the bits in one step, reads and
 * re-registers only the observables whose masks match, and passes the values to the project's
 * binding adapters under the same masks. A view is therefore touched only when one of its inputs
 * changed. Bit 0x100 is the invalidate-all bit and appears in every mask, so the constructor's
 * invalidateAll forces a full first pass.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingAdapters.ViewBindingUtils;

public class AiImgRecordFragmentBindingImpl extends AiImgRecordFragmentBinding {

    /**
     * Both tables are null, so mapBindings collects only the views tagged for binding, with no
     * included layouts and no extra id lookups.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These are the views at slots 0, 2 and 3 of the mapped array; the superclass constructor
     * receives only slots 1 and 4.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView3;

    /**
     * mapBindings returns a 5-element array indexed by the layout's binding tags. The second
     * constructor casts each slot to a fixed type, so if the layout changes a view's type or
     * position, it throws ClassCastException here.
     */
    public AiImgRecordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AiImgRecordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of locally observed fields, not the view count, and it matches
        // local ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each mapped view's tag is reset to null once the view has been located.
        this.emptyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recordList.setTag(null);
        // The root is linked to this binding before invalidateAll schedules the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x100 alone selects every read and write block,
                // because each mask includes it. It also replaces the all-ones field initializer
                // during construction.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the listener-only bits 0x40 and 0x80.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding untouched and returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.creation.AiRecordViewModel) variable);
        }
        else if (BR.refresh == variableId) {
            setRecordRefresh((com.scwang.smart.refresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.loadMore == variableId) {
            setRecordLoadMore((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every view-model read mask (0x121 to 0x130) includes. The next
     * executeBindings therefore re-reads all five observables and moves their registrations to the
     * new model's objects.
     */
    public void setViewModel(@Nullable com.template.cut.ui.creation.AiRecordViewModel ViewModel) {
        this.mRecordViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which only the listener block (mask 0x1c0) checks, so a new refresh listener
     * is applied without re-reading any observable.
     */
    @Override
    public void setRecordRefresh(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshListener RecordRefresh) {
        this.mRecordRefresh = RecordRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.recordRefresh);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which, like 0x40, reaches only the listener block.
     */
    @Override
    public void setRecordLoadMore(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener RecordLoadMore) {
        this.mRecordLoadMore = RecordLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.recordLoadMore);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 successLoadMore,
     * 1 haveData, 2 the no-more-data state, 3 successRefresh, 4 submit. Any other slot returns
     * false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSuccrssLoadMoreWithNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.AiImgTaskBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the finish-load-more call (mask 0x121). Returning true lets the base
     * class request a rebind.
     */
    public final boolean onChangeSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> SuccessLoadMore, int fieldId) {
        // Only a change reported as BR._all marks the binding dirty; changes to any other
        // field id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the visibility block for the empty image and its text (mask 0x122).
     */
    public final boolean onChangeHaveData(com.template.cut.reform.State<java.lang.Boolean> HaveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the no-more-data adapter call (mask 0x124).
     */
    public final boolean onChangeSuccrssLoadMoreWithNoMoreData(com.template.cut.reform.State<java.lang.Boolean> SuccrssLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the finish-refresh adapter call (mask 0x128).
     */
    public final boolean onChangeSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> SuccessRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the list submission (mask 0x130).
     */
    public final boolean onChangeSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.AiImgTaskBean>> Submit, int fieldId) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.BasePageViewModel viewModel = mRecordViewModel;
        // These locals start as null or false, and a skipped read block leaves them that way. The
        // matching write block uses the same mask and skips too, so these defaults never reach a
        // view.
        boolean successLoadMoreBoxSuccessLoadMoreGet = false;
        com.template.cut.reform.State<java.lang.Boolean> successLoadMore = null;
        java.lang.Boolean successLoadMoreBoxGet = null;
        com.template.cut.reform.State<java.lang.Boolean> havedata = null;
        java.lang.Boolean havedataBoxHaveDataGet = null;
        boolean haveDataBoxSuccrssLoadMoreWithNoMoreData = false;
        com.template.cut.reform.State<java.lang.Boolean> successLoadMoreWithNoMoreData = null;
        boolean successLoadMoreWithNoMoreDataBox = false;
        com.template.cut.reform.State<java.lang.Boolean> successRefresh = null;
        java.lang.Boolean successRefreshBoxGet = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener recordRefresh = mRecordRefresh;
        boolean successRefreshBoxSuccessRefreshSuccessRefreshGet = false;
        com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.AiImgTaskBean>> submit = null;
        java.util.ArrayList<com.template.cut.base.AiImgTaskBean> submitInner = null;
        java.lang.Boolean successLoadMoreWithNoMoreDataBoxGet = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener recordLoadMore = mRecordLoadMore;

        // 0x13f is the union of the five observable bits, the view-model bit and the invalidate
        // bit. For example, setRecordRefresh alone leaves 0x40; 0x40 & 0x13f is 0, so only the
        // 0x1c0 block runs.
        if ((dirtyFlags & 0x13fL) != 0) {


                // If the view model or its State is null, safeUnbox turns the null Boolean into
                // false.
                if ((dirtyFlags & 0x121L) != 0) {
                        // read viewModel != null ? viewModel.successLoadMore : null
                        successLoadMore = (viewModel != null) ? viewModel.getSuccessLoadMore() : null;

                        // updateRegistration moves slot 0's listener onto the current object, or
                        // drops it when null, so onFieldChange follows the model that is actually
                        // bound.
                        updateRegistration(0, successLoadMore);


                        // read viewModel != null ? viewModel.successLoadMore.get() : null
                        successLoadMoreBoxGet = (successLoadMore != null) ? successLoadMore.get() : null;


                        // read safeUnbox(viewModel != null ? viewModel.successLoadMore.get() : null)
                        successLoadMoreBoxSuccessLoadMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(successLoadMoreBoxGet);
                }
                // For example, when only haveData fires, the flags are 0x2. 0x2 & 0x122 is
                // nonzero, so this block runs, while 0x2 & 0x121 is 0, so successLoadMore is not
                // re-read.
                if ((dirtyFlags & 0x122L) != 0) {
                        // read viewModel != null ? viewModel.haveData : null
                        havedata = (viewModel != null) ? viewModel.isHaveData() : null;

                        updateRegistration(1, havedata);


                        // read viewModel != null ? viewModel.haveData.get() : null
                        havedataBoxHaveDataGet = (havedata != null) ? havedata.get() : null;


                        // read safeUnbox(viewModel != null ? viewModel.haveData.get() : null)
                        haveDataBoxSuccrssLoadMoreWithNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(havedataBoxHaveDataGet);
                }
                if ((dirtyFlags & 0x124L) != 0) {
                        // read viewModel != null ? viewModel.succrssLoadMoreWithNoMoreData : null
                        successLoadMoreWithNoMoreData = (viewModel != null) ? viewModel.getSuccrssLoadMoreWithNoMoreData() : null;

                        updateRegistration(2, successLoadMoreWithNoMoreData);


                        // read viewModel != null ? viewModel.succrssLoadMoreWithNoMoreData.get() : null
                        successLoadMoreWithNoMoreDataBoxGet = (successLoadMoreWithNoMoreData != null) ? successLoadMoreWithNoMoreData.get() : null;


                        // read safeUnbox(viewModel != null ? viewModel.succrssLoadMoreWithNoMoreData.get() : null)
                        successLoadMoreWithNoMoreDataBox = androidx.databinding.ViewDataBinding.safeUnbox(successLoadMoreWithNoMoreDataBoxGet);
                }
                if ((dirtyFlags & 0x128L) != 0) {
                        // read viewModel != null ? viewModel.successRefresh : null
                        successRefresh = (viewModel != null) ? viewModel.getSuccessRefresh() : null;

                        updateRegistration(3, successRefresh);


                        // read viewModel != null ? viewModel.successRefresh.get() : null
                        successRefreshBoxGet = (successRefresh != null) ? successRefresh.get() : null;


                        // read safeUnbox(viewModel != null ? viewModel.successRefresh.get() : null)
                        successRefreshBoxSuccessRefreshSuccessRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(successRefreshBoxGet);
                }
                // submit is not unboxed. submitInner stays null when the view model or its State
                // is null, and it is passed on unchanged.
                if ((dirtyFlags & 0x130L) != 0) {
                        // read viewModel != null ? viewModel.submit : null
                        submit = (viewModel != null) ? viewModel.getSubmit() : null;

                        updateRegistration(4, submit);


                        // read viewModel != null ? viewModel.submit.get() : null
                        submitInner = (submit != null) ? submit.get() : null;
                }
        }
        // One unboxed haveData value drives both emptyImage and the slot-2 TextView, so the two
        // always show or hide together.
        if ((dirtyFlags & 0x122L) != 0) {

            ViewBindingUtils.setVisible(this.emptyImage, haveDataBoxSuccrssLoadMoreWithNoMoreData);
            ViewBindingUtils.setVisible(this.mboundView2, haveDataBoxSuccrssLoadMoreWithNoMoreData);
        }
        // Each of the three SmartRefreshLayout adapter calls has its own mask, so a state change
        // re-applies only the one affected call.
        if ((dirtyFlags & 0x121L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView3, successLoadMoreBoxSuccessLoadMoreGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView3, successLoadMoreWithNoMoreDataBox);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView3, successRefreshBoxSuccessRefreshSuccessRefreshGet);
        }
        // The two listeners are passed together. A change to either bit 0x40 or 0x80 re-applies
        // both, using whatever the other field currently holds, possibly null.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView3, recordRefresh, recordLoadMore);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recordList, submitInner);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successLoadMore
        flag 1 (0x2L): haveData
        flag 2 (0x4L): succrssLoadMoreWithNoMoreData
        flag 3 (0x8L): successRefresh
        flag 4 (0x10L): submit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): recordRefresh
        flag 7 (0x80L): recordLoadMore
        flag 8 (0x100L): null
    flag mapping end*/
}
