/*
 * Binds the home fragment layout: a ConstraintLayout root holding a SmartRefreshLayout, a
 * RecyclerView, and an image and text that replace the list when the request's haveData is true.
 * Four variable setters (request, refresh listener, adapter, load-more listener) set bits 0x20 to
 * 0x100. The five observable fields read from the request are registered in slots 0 to 4 and set
 * bits 0x1 to 0x10 through onFieldChange. executeBindings takes and clears the bits and re-reads a
 * request field only when its own bit, the request bit or the full-invalidate bit 0x200 is set. It
 * then updates visibility, the refresh layout's finish states and listeners, the adapter and the
 * list.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.BasePageViewModel;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import shape.ShapeBindingAdapter;

public class FragmentHomeDataBindingImpl extends FragmentHomeDataBinding {

        /**
         * Both are null, so views are found through binding tags only, with no included layouts
         * and no id-only views.
         */
        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
                sIncludes = null;
                sViewsWithIds = null;
        }
        // views
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
        @NonNull
        public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView3;

        public FragmentHomeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // The 5 sizes the bindings array. By the casts below, index 0 is the root
                // ConstraintLayout, 1 the SmartRefreshLayout, 2 the RecyclerView, 3 the ImageView
                // and 4 the TextView.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        public FragmentHomeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // This 5 is the observer slot count, matching cases 0 to 4 in onFieldChange; the
                // three views for the base class come from indices 3, 2 and 4.
                super(bindingComponent, root, 5
                        , (android.widget.ImageView) bindings[3]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                        , (android.widget.TextView) bindings[4]
                );
                // Each view's tag is cleared after mapBindings has used it to find the view.
                this.imageView.setTag(null);
                this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.mboundView2.setTag(null);
                this.mboundView3 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
                this.mboundView3.setTag(null);
                this.recyclerView.setTag(null);
                this.textView.setTag(null);
                setRootTag(root);
                // Leaves every flagged step pending, so the first pass sets visibility, listeners,
                // adapter, list and the text view's shape.
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        // Assignment, not OR: pending bits are replaced by 0x200, which every mask
                        // in executeBindings contains (0x23f, 0x221 to 0x230, 0x340, 0x280 and
                        // 0x200). One pass therefore re-reads all five request fields and repeats
                        // each view update, including the closeItemAnim and shape step that only
                        // 0x200 triggers.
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
                // Unknown ids return false and leave the flags unchanged; a value of the wrong
                // type throws ClassCastException at its cast.
                boolean variableSet = true;
                // The viewModel id selects the request and homeAdapter the adapter, while the two
                // listener ids go to their own setters.
                if (BR.viewModel == variableId) {
                        setHomeFragmentDataRequest((com.template.cut.ui.fragment.HomeFragmentDataRequest) variable);
                }
                else if (BR.homeFragmentDataGoodsRefresh == variableId) {
                        setHomeFragmentDataGoodsRefresh((OnRefreshListener) variable);
                }
                else if (BR.homeAdapter == variableId) {
                        setHomeFragmentDataAdapter((com.template.cut.adapter.HomeFragmentDataAdapter) variable);
                }
                else if (BR.homeFragmentDataGoodsLoadMore == variableId) {
                        setHomeFragmentDataGoodsLoadMore((OnLoadMoreListener) variable);
                }
                else {
                        variableSet = false;
                }
                return variableSet;
        }

        public void setHomeFragmentDataRequest(@Nullable com.template.cut.ui.fragment.HomeFragmentDataRequest HomeFragmentDataRequest) {
                // Replacing the request sets 0x20, which all five field masks (0x221, 0x222,
                // 0x224, 0x228, 0x230) include. The next pass therefore reads each field from the
                // new request, and updateRegistration moves slots 0 to 4 off the old fields.
                this.homeFragmentDataRequest = HomeFragmentDataRequest;
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(BR.homeFragmentDataRequest);
                super.requestRebind();
        }
        @Override
        public void setHomeFragmentDataGoodsRefresh(@Nullable OnRefreshListener GoodsRefresh) {
                // Bit 0x40 shares the mask 0x340 with the load-more bit 0x100, so setting either
                // listener re-applies both current listeners together through setSMLZListener.
                this.goodsRefresh = GoodsRefresh;
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(BR.goodsRefresh);
                super.requestRebind();
        }
        public void setHomeFragmentDataAdapter(@Nullable com.template.cut.adapter.HomeFragmentDataAdapter HomeFragmentDataAdapter) {
                // Bit 0x80 feeds only the 0x280 mask, so a new adapter is set on the RecyclerView
                // without re-reading any request field.
                this.homeFragmentDataAdapter = HomeFragmentDataAdapter;
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(BR.homeFragmentDataAdapter);
                super.requestRebind();
        }
        @Override
        public void setHomeFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener GoodsLoadMore) {
                // Also in mask 0x340; a null listener is passed on as null, next to the current
                // refresh listener.
                this.goodsLoadMore = GoodsLoadMore;
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(BR.goodsLoadMore);
                super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Slot numbers must match the first argument of each updateRegistration call in
                // executeBindings: 0 no-more-data, 1 submit, 2 successRefresh, 3 haveData, 4
                // successLoadMore. Each handler ORs in bit 1 << slot.
                switch (localFieldId) {
                        case 0 :
                                return onChangeHomeFragmentDataRequestLoadMoreWithNoMoreData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
                        case 1 :
                                return onChangeHomeFragmentDataRequestSubmit((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.HomeTaskState>>) object, fieldId);
                        case 2 :
                                return onChangeHomeFragmentDataRequestSuccessRefresh((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
                        case 3 :
                                return onChangeHomeFragmentDataRequestHaveData((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
                        case 4 :
                                return onChangeHomeFragmentDataRequestSuccessLoadMore((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
                }
                // An unknown slot returns false, so no rebind is requested.
                return false;
        }
        /**
         * Each onChange handler reacts only to BR._all and sets the bit matching its field
         * slot.
         */
        public final boolean onChangeHomeFragmentDataRequestLoadMoreWithNoMoreData(com.template.cut.reform.State<java.lang.Boolean> HomeFragmentDataRequestLoadMoreWithNoMoreData, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }
        /**
         * Example: a new list in submit sets 0x2. On the next pass only the 0x222 block re-reads
         * the list and submitList resubmits it, while the other request fields are not read again.
         */
        public final boolean onChangeHomeFragmentDataRequestSubmit(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.HomeTaskState>> HomeFragmentDataRequestSubmit, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
        }
        public final boolean onChangeHomeFragmentDataRequestSuccessRefresh(com.template.cut.reform.State<java.lang.Boolean> HomeFragmentDataRequestSuccessRefresh, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                        return true;
                }
                return false;
        }
        /**
         * Bit 0x8 drives the visibility of three views through the 0x228 mask.
         */
        public final boolean onChangeHomeFragmentDataRequestHaveData(com.template.cut.reform.State<java.lang.Boolean> HomeFragmentDataRequestHaveData, int fieldId) {
                if (fieldId == BR._all) {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
        }
        /**
         * Bit 0x10 feeds only the finish-load-more call, through the 0x230 mask.
         */
        public final boolean onChangeHomeFragmentDataRequestSuccessLoadMore(com.template.cut.reform.State<java.lang.Boolean> HomeFragmentDataRequestSuccessLoadMore, int fieldId) {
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
                // Copying and zeroing under the lock means a change that arrives during this pass
                // sets fresh bits for the next pass instead of having them cleared unseen.
                synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                // The request is read through the BasePageViewModel type, whose getters supply the
                // five ObservableFields.
                BasePageViewModel homeFragmentDataRequest = this.homeFragmentDataRequest;
                OnRefreshListener goodsRefresh = this.goodsRefresh;
                com.template.cut.adapter.HomeFragmentDataAdapter homeFragmentDataAdapter = this.homeFragmentDataAdapter;
                OnLoadMoreListener goodsLoadMore = this.goodsLoadMore;
                // These defaults stand when a value is not read: false for the flags, null for the
                // list and 0 (View.VISIBLE) for the visibilities. Each is applied to a view only
                // when its own mask matches.
                boolean homeFragmentDataRequestLoadMoreWithNoMoreDataValue = false;
                ArrayList homeFragmentDataRequestSubmitGetValue = null;
                boolean homeFragmentDataRequestSuccessRefreshValue = false;
                int recyclerViewVisibilityInt = 0;
                int imageViewVisibilityInt = 0;
                boolean homeFragmentDataRequestSuccessLoadMoreValue = false;

                // 0x23f is any of the five field bits, the request bit 0x20 or the full bit 0x200;
                // when only the listeners or the adapter changed, no request field is touched.
                if ((dirtyFlags & 0x23fL) != 0) {


                        // 0x221 means the no-more-data field changed (0x1), the request was
                        // replaced (0x20) or a full invalidate happened (0x200).
                        if ((dirtyFlags & 0x221L) != 0) {
                                ObservableField homeFragmentDataRequestLoadMoreWithNoMoreData = null;

                                if (homeFragmentDataRequest != null) {
                                        // read homeFragmentDataRequest.succrssLoadMoreWithNoMoreData
                                        homeFragmentDataRequestLoadMoreWithNoMoreData = homeFragmentDataRequest.getSuccrssLoadMoreWithNoMoreData();
                                }
                                // Called even with null, so a null or replaced request stops slot
                                // 0 from observing the old field. The safeUnbox call below turns a
                                // null Boolean into false, so a missing request, field or value
                                // reads as false.
                                updateRegistration(0, homeFragmentDataRequestLoadMoreWithNoMoreData);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.succrssLoadMoreWithNoMoreData.get())
                                homeFragmentDataRequestLoadMoreWithNoMoreDataValue = ViewDataBinding.safeUnbox(homeFragmentDataRequestLoadMoreWithNoMoreData != null
                                        ? (java.lang.Boolean) homeFragmentDataRequestLoadMoreWithNoMoreData.get() : null);
                        }

                        // 0x222 means the list changed, the request was replaced or a full
                        // invalidate happened.
                        if ((dirtyFlags & 0x222L) != 0) {
                                ObservableField homeFragmentDataRequestSubmit = null;

                                if (homeFragmentDataRequest != null) {
                                        // read homeFragmentDataRequest.submit
                                        homeFragmentDataRequestSubmit = homeFragmentDataRequest.getSubmit();
                                }
                                // As with slot 0, a null argument drops the slot's previous
                                // registration; the list stays null if the field or request is
                                // missing.
                                updateRegistration(1, homeFragmentDataRequestSubmit);


                                if (homeFragmentDataRequestSubmit != null) {
                                        // read homeFragmentDataRequest.submit.get()
                                        homeFragmentDataRequestSubmitGetValue = (ArrayList) homeFragmentDataRequestSubmit.get();
                                }
                        }

                        // 0x224 covers successRefresh, with the same null-to-false reading through
                        // safeUnbox.
                        if ((dirtyFlags & 0x224L) != 0) {
                                ObservableField homeFragmentDataRequestSuccessRefresh = null;

                                if (homeFragmentDataRequest != null) {
                                        // read homeFragmentDataRequest.successRefresh
                                        homeFragmentDataRequestSuccessRefresh = homeFragmentDataRequest.getSuccessRefresh();
                                }
                                updateRegistration(2, homeFragmentDataRequestSuccessRefresh);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.successRefresh.get())
                                homeFragmentDataRequestSuccessRefreshValue = ViewDataBinding.safeUnbox(homeFragmentDataRequestSuccessRefresh != null
                                        ? (java.lang.Boolean) homeFragmentDataRequestSuccessRefresh.get() : null);
                        }

                        // Example: if haveData holds true, the image and text become VISIBLE and
                        // the list GONE; false, null or no request makes the list VISIBLE and the
                        // image and text GONE.
                        if ((dirtyFlags & 0x228L) != 0) {
                                ObservableField homeFragmentDataRequestHaveData = null;

                                if (homeFragmentDataRequest != null) {
                                        // read homeFragmentDataRequest.haveData
                                        homeFragmentDataRequestHaveData = homeFragmentDataRequest.isHaveData();
                                }
                                // Slot 3, matching case 3 in onFieldChange.
                                updateRegistration(3, homeFragmentDataRequestHaveData);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get())
                                boolean homeFragmentDataRequestHaveDataValue = ViewDataBinding.safeUnbox(homeFragmentDataRequestHaveData != null
                                        ? (java.lang.Boolean) homeFragmentDataRequestHaveData.get() : null);
                                if(((dirtyFlags & 0x228L) != 0)) {
                                        if(homeFragmentDataRequestHaveDataValue) {
                                                dirtyFlags |= 0x800L;
                                                dirtyFlags |= 0x2000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x400L;
                                                dirtyFlags |= 0x1000L;
                                        }
                                }

                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) ? View.VISIBLE : View.GONE
                                imageViewVisibilityInt = homeFragmentDataRequestHaveDataValue ? View.VISIBLE : View.GONE;
                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) ? View.GONE : View.VISIBLE
                                recyclerViewVisibilityInt = homeFragmentDataRequestHaveDataValue ? View.GONE : View.VISIBLE;
                        }

                        // 0x230 covers successLoadMore, with the same null-to-false reading.
                        if ((dirtyFlags & 0x230L) != 0) {
                                ObservableField homeFragmentDataRequestSuccessLoadMore = null;

                                if (homeFragmentDataRequest != null) {
                                        // read homeFragmentDataRequest.successLoadMore
                                        homeFragmentDataRequestSuccessLoadMore = homeFragmentDataRequest.getSuccessLoadMore();
                                }
                                updateRegistration(4, homeFragmentDataRequestSuccessLoadMore);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.successLoadMore.get())
                                homeFragmentDataRequestSuccessLoadMoreValue = ViewDataBinding.safeUnbox(homeFragmentDataRequestSuccessLoadMore != null
                                        ? (java.lang.Boolean) homeFragmentDataRequestSuccessLoadMore.get() : null);
                        }
                }

            // The text view reuses the image's visibility value, so the two are shown or hidden
            // together and always opposite to the list.
            if ((dirtyFlags & 0x228L) != 0) {

                    this.imageView.setVisibility(imageViewVisibilityInt);
                    this.recyclerView.setVisibility(recyclerViewVisibilityInt);
                    this.textView.setVisibility(imageViewVisibilityInt);
            }
            if ((dirtyFlags & 0x230L) != 0) {

                    // Runs on 0x10, 0x20 or 0x200 and passes false when the value is missing.
                    com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView3, homeFragmentDataRequestSuccessLoadMoreValue);
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    // Runs on 0x1, 0x20 or 0x200 and passes false when the value is missing.
                    com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView3, homeFragmentDataRequestLoadMoreWithNoMoreDataValue);
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    // Runs on 0x4, 0x20 or 0x200 and passes false when the value is missing.
                    com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView3, homeFragmentDataRequestSuccessRefreshValue);
            }
            // Either listener bit or a full pass sends both current listeners, including null
            // ones.
            if ((dirtyFlags & 0x340L) != 0) {

                    com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView3, goodsRefresh, goodsLoadMore);
            }
            // 0x280 means the adapter was set or a full pass is running.
            if ((dirtyFlags & 0x280L) != 0) {

                    com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, homeFragmentDataAdapter);
            }
            // A null list is passed when the request, the submit field or its value is missing.
            if ((dirtyFlags & 0x222L) != 0) {

                    com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, homeFragmentDataRequestSubmitGetValue);
            }
            // No setter sets 0x200, so this block runs only after construction or a call to
            // invalidateAll, and every argument in it is a literal.
            if ((dirtyFlags & 0x200L) != 0) {

                    com.template.cut.bind.RecyclerViewbindingAdapter.closeItemAnim(this.recyclerView, false);
                    // applies the text view's shape style
                    ShapeBindingAdapter.applyShape(this.textView, 0, null, 0, 0.0F, 0.0F, 0.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F, -42164, null, -50311, 6, 0, null,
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
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): homeFragmentDataRequest.succrssLoadMoreWithNoMoreData
            flag 1 (0x2L): homeFragmentDataRequest.submit
            flag 2 (0x4L): homeFragmentDataRequest.successRefresh
            flag 3 (0x8L): homeFragmentDataRequest.haveData
            flag 4 (0x10L): homeFragmentDataRequest.successLoadMore
            flag 5 (0x20L): homeFragmentDataRequest
            flag 6 (0x40L): goodsRefresh
            flag 7 (0x80L): homeFragmentDataAdapter
            flag 8 (0x100L): goodsLoadMore
            flag 9 (0x200L): null
            flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) is false
            flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) is true
            flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) is false
            flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(homeFragmentDataRequest.haveData.get()) is true
        flag mapping end*/
}
