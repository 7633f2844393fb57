/*
 * Connects a ShortVideoViewModel and three host-supplied objects to the fragment's views through a
 * bit set of dirty flags. Each setter, and each change callback from a registered view model
 * field, sets one bit and asks for a rebind. executeBindings then takes and clears all bits under
 * the lock and reads only the view model fields whose bits (or the model or full-refresh bits) are
 * set. It re-registers those fields and pushes their values into the refresh layout, the list and
 * the image and text visibility. The flag map at the end names each bit, and masks such as 0x301
 * join a field bit with bit 8 (model) and bit 9 (full refresh).
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShortVideoFragmentBindingImpl extends ShortVideoFragmentBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views and fills the
     * array from the tagged views alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The SmartRefreshLayout that receives the finish-refresh, finish-load-more and listener calls
     * made in executeBindings.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    /**
     * Text view whose visibility is always set to the same value as imageView, both taken from
     * isHaveData.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    /**
     * Collects the five tagged views into an array (indexes 0 to 4) and passes it on to the next
     * constructor.
     */
    public ShortVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShortVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observable slots, one for each view model field registered in
        // executeBindings (ids 0 to 4). Array indexes 3 and 2 go to the base class as imageView
        // and recyclerView.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The layout tags only serve to locate views during mapping, so they are cleared once each
        // view is held in a field.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views receive values even if
        // no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing leaves only bit 9 (0x200) set. Every mask in executeBindings
     * includes that bit, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or field change until executeBindings takes and zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter and returns false for an id this layout
     * does not declare. The view model arrives under BR.vm and the listeners under
     * BR.loadMoreListener and BR.refreshListener. An object of the wrong type for a known id fails
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.ShortVideoListAdapter) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMore((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefresh((com.scwang.smart.refresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.fragment.ShortVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit (0x40 here), notifies property observers and
     * requests a rebind. The lock keeps the OR from racing with executeBindings taking and
     * clearing mDirtyFlags.
     */
    @Override
    public void setLoadMore(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMore) {
        this.loadMoreListener = loadMore;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshListener refresh) {
        this.refreshListener = refresh;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    public void setAdapter(@Nullable com.template.cut.adapter.ShortVideoListAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 8 appears in every view model mask, so a new model makes the next pass re-read all five
     * fields and move the five registrations over to the new model's fields.
     */
    public void setViewModel(@Nullable com.template.cut.ui.fragment.ShortVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Slot ids match those given to updateRegistration and map to bits 0x1 through 0x10. A true
     * return asks for a rebind, and an unknown slot returns false. The casts assume each
     * registered object is a State of the listed type.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSubmitChanged((com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.ShortVideoListBean>>) object, fieldId);
            case 1 :
                return onLoadMoreWithNoMoreDataChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onRefreshChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadMoreChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHaveDataChanged((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the submit bit. A change reported for a specific
     * property id returns false, and the next four handlers follow the same rule with their own
     * bits.
     */
    public final boolean onSubmitChanged(com.template.cut.reform.State<java.util.ArrayList<com.template.cut.base.ShortVideoListBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreWithNoMoreDataChanged(com.template.cut.reform.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshChanged(com.template.cut.reform.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreChanged(com.template.cut.reform.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHaveDataChanged(com.template.cut.reform.State<java.lang.Boolean> State, int fieldId) {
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
        // Taking a snapshot and zeroing the field under the lock means a change that arrives
        // during this pass sets fresh bits and gets another pass instead of being lost. The locals
        // default to null, false or 0, so a missing view model yields empty results.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOnDataViewVISIBLEViewModelOnDataViewGONE = 0;
        androidx.databinding.ObservableField viewModelSuccrssLoadMoreWithNoMoreData = null;
        androidx.databinding.ObservableField viewModelSuccessRefresh = null;
        androidx.databinding.ObservableField viewModelSuccessLoadMore = null;
        androidx.databinding.ObservableField viewModelIsHaveData = null;
        com.template.cut.adapter.ShortVideoListAdapter adapter = this.adapter;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMore = this.loadMoreListener;
        boolean viewModelSuccrssLoadMoreWithNoMoreDataGet = false;
        java.util.ArrayList viewModelSubmitGet = null;
        boolean viewModelSuccessRefreshGet = false;
        boolean viewModelSuccessLoadMoreGet = false;
        androidx.databinding.ObservableField viewModelSubmit = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener refresh = this.refreshListener;
        com.template.cut.ui.fragment.ShortVideoViewModel viewModel = this.viewModel;
        boolean viewModelIsHaveDataGet = false;
        int viewModelOnDataViewVISIBLEViewModelOnDataViewGONEJavaLangObjectNull = 0;

        // 0x31f is the union of the five field bits plus the model and full-refresh bits; when
        // none of them is set, no view model field is read.
        if ((dirtyFlags & 0x31fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel != null ? viewModel.submit : null
                    viewModelSubmit = ((viewModel != null) ? viewModel.getSubmit() : null);

                    // Attaches slot 0 to the current submit field so its later changes reach
                    // onFieldChange; with no view model the slot is given null.
                    updateRegistration(0, viewModelSubmit);


                    if (viewModelSubmit != null) {
                        // read viewModel.submit.get()
                        viewModelSubmitGet = (java.util.ArrayList) viewModelSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null ? viewModel.succrssLoadMoreWithNoMoreData : null
                    viewModelSuccrssLoadMoreWithNoMoreData = ((viewModel != null) ? viewModel.getSuccrssLoadMoreWithNoMoreData() : null);

                    updateRegistration(1, viewModelSuccrssLoadMoreWithNoMoreData);


                    // safeUnbox turns a null Boolean into false, so an unset field reads as false,
                    // and the same holds for the other three flags.
                    if (viewModelSuccrssLoadMoreWithNoMoreData != null) {
                        // read viewModel.succrssLoadMoreWithNoMoreData.get()
                        viewModelSuccrssLoadMoreWithNoMoreDataGet = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelSuccrssLoadMoreWithNoMoreData.get());
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel != null ? viewModel.successRefresh : null
                    viewModelSuccessRefresh = ((viewModel != null) ? viewModel.getSuccessRefresh() : null);

                    updateRegistration(2, viewModelSuccessRefresh);


                    if (viewModelSuccessRefresh != null) {
                        // read viewModel.successRefresh.get()
                        viewModelSuccessRefreshGet = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelSuccessRefresh.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null ? viewModel.successLoadMore : null
                    viewModelSuccessLoadMore = ((viewModel != null) ? viewModel.getSuccessLoadMore() : null);

                    updateRegistration(3, viewModelSuccessLoadMore);


                    if (viewModelSuccessLoadMore != null) {
                        // read viewModel.successLoadMore.get()
                        viewModelSuccessLoadMoreGet = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelSuccessLoadMore.get());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel != null ? viewModel.isHaveData : null
                    viewModelIsHaveData = ((viewModel != null) ? viewModel.isHaveData() : null);

                    updateRegistration(4, viewModelIsHaveData);


                    if (viewModelIsHaveData != null) {
                        // read viewModel.isHaveData.get()
                        viewModelIsHaveDataGet = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelIsHaveData.get());
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsHaveDataGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.isHaveData.get() ? View.GONE : View.VISIBLE
                    viewModelOnDataViewVISIBLEViewModelOnDataViewGONE = ((viewModelIsHaveDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isHaveData.get() ? View.VISIBLE : View.GONE
                    viewModelOnDataViewVISIBLEViewModelOnDataViewGONEJavaLangObjectNull = ((viewModelIsHaveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, isHaveData holding true gives imageView and mboundView4 VISIBLE and
        // recyclerView GONE. False, null or no view model gives the reverse: the list is shown and
        // the image and text are hidden.
        if ((dirtyFlags & 0x310L) != 0) {

            this.imageView.setVisibility(viewModelOnDataViewVISIBLEViewModelOnDataViewGONEJavaLangObjectNull);
            this.mboundView4.setVisibility(viewModelOnDataViewVISIBLEViewModelOnDataViewGONEJavaLangObjectNull);
            this.recyclerView.setVisibility(viewModelOnDataViewVISIBLEViewModelOnDataViewGONE);
        }
        // Each refresh layout call runs only when its own field bit, the model bit or the
        // full-refresh bit is set, and it passes the value unboxed above.
        if ((dirtyFlags & 0x308L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView1, viewModelSuccessLoadMoreGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView1, viewModelSuccrssLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView1, viewModelSuccessRefreshGet);
        }
        // 0x2c0 covers the loadMore and refresh bits plus the full-refresh bit, so changing either
        // listener reapplies both in one call.
        if ((dirtyFlags & 0x2c0L) != 0) {

            com.template.cut.bind.SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView1, refresh, loadMore);
        }
        // On a full pass the adapter is attached before the list is submitted, because both run in
        // this order within the same call.
        if ((dirtyFlags & 0x220L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // When the view model or its submit field is absent, null is submitted.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, viewModelSubmitGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submit
        flag 1 (0x2L): viewModel.succrssLoadMoreWithNoMoreData
        flag 2 (0x4L): viewModel.successRefresh
        flag 3 (0x8L): viewModel.successLoadMore
        flag 4 (0x10L): viewModel.isHaveData
        flag 5 (0x20L): adapter
        flag 6 (0x40L): loadMore
        flag 7 (0x80L): refresh
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isHaveData.get() is false
        flag 11 (0x800L): viewModel.isHaveData.get() is true
        flag 12 (0x1000L): viewModel.isHaveData.get() is false
        flag 13 (0x2000L): viewModel.isHaveData.get() is true
    flag mapping end*/
}
