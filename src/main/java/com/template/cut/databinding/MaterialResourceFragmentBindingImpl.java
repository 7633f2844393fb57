/*
 * Binds a view model, two paging listeners and two list adapters to a cover image, an empty-tip
 * text, a SmartRefreshLayout and a RecyclerView. Setters and observable-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits
 * and clears them, reads only the view-model fields whose bits are set, re-registers observers on
 * them, and pushes the results to the views. Bits 0x1 to 0x20 track the six observed fields (local
 * ids 0 to 5), 0x40 to 0x400 the five variables, and 0x800 a full invalidation.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.template.cut.adapter.CollegeResourceAdapter;
import com.template.cut.adapter.MaterialResourceAdapter;
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.base.SimpleDataBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.bind.SmartRefreshLayoutBindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.fragment.material.MaterialResourceViewModel;

import java.util.ArrayList;

/**
 * Concrete binding whose setters fill the inherited fields mViewModel, mRefreshListener,
 * mCollegeAdapter, mMaterialAdapter and mLoadMoreListener, which executeBindings reads back.
 */
public class MaterialResourceFragmentBindingImpl extends MaterialResourceFragmentBinding  {

    /**
     * Both are null, so mapBindings finds views only through their binding tags, with no included
     * layouts and no views mapped by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are held only by this subclass; the base class receives coverImage and
     * resourceRecycler instead.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyTipView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Walks the inflated view tree once and collects the five tagged views into an array, which
     * the next constructor unpacks by index.
     */
    public MaterialResourceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are fixed: 0 root layout, 1 cover image, 2 empty tip, 3 refresh layout, 4
     * recycler. The 6 passed to super is the count of observable local fields, matching ids 0 to 5
     * in onFieldChange.
     */
    public MaterialResourceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // Tags were needed only to locate views during mapping, so each one is cleared once its
        // reference is stored.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTipView = (TextView) bindings[2];
        this.emptyTipView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.resourceRecycler.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because 0x800 is part of every mask tested in executeBindings, so
     * other pending bits add nothing and the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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

    /**
     * A known id with an object of the wrong type throws ClassCastException. An unknown id returns
     * false and changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((MaterialResourceViewModel) variable);
        }
        else if (BR.refreshListener == variableId) {
            setMaterialRefresh((OnRefreshListener) variable);
        }
        else if (BR.collegeAdapter == variableId) {
            setCollegeResourceAdapter((CollegeResourceAdapter) variable);
        }
        else if (BR.materialAdapter == variableId) {
            setMaterialResourceAdapter((MaterialResourceAdapter) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setMaterialLoadMore((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every variable setter keeps the same order: store the value, set its bit under the lock,
     * notify, then request a rebind. Bit 0x40 lies in each of 0x841 to 0x850 and in 0xb60, so a
     * new view model re-reads all six fields and picks the adapter again.
     */
    public void setViewModel(@Nullable MaterialResourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bits 0x80 and 0x400 (the latter from setMaterialLoadMore) lie outside 0xb7f and only inside
     * 0xc80, so a listener change reads nothing from the view model and only re-installs the
     * listeners.
     */
    @Override
    public void setMaterialRefresh(@Nullable OnRefreshListener Handler) {
        this.mRefreshListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    /**
     * Bit 0x100, like 0x200 below, falls in 0xb60, so replacing either adapter reruns the type
     * check and reattaches whichever adapter that check selects.
     */
    public void setCollegeResourceAdapter(@Nullable CollegeResourceAdapter Adapter) {
        this.mCollegeAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.collegeAdapter);
        super.requestRebind();
    }
    public void setMaterialResourceAdapter(@Nullable MaterialResourceAdapter Adapter) {
        this.mMaterialAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.materialAdapter);
        super.requestRebind();
    }
    @Override
    public void setMaterialLoadMore(@Nullable OnLoadMoreListener Handler) {
        this.mLoadMoreListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Ids outside 0 to 5 return false and mark nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSuccessLoadMoreNoMoreDataChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onSuccessRefreshChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onSubmitChanged((State<ArrayList<MaterialCollegeCourseBean>>) object, fieldId);
            case 3 :
                return onSuccessLoadMoreChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onHaveDataChanged((State<Boolean>) object, fieldId);
            case 5 :
                return onTypeChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each callback marks its slot's bit only for BR._all, which a whole-value change reports. Any
     * other property id returns false and triggers no rebind.
     */
    public final boolean onSuccessLoadMoreNoMoreDataChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessRefreshChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitChanged(State<ArrayList<MaterialCollegeCourseBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessLoadMoreChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHaveDataChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTypeChanged(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is computed only when a mask containing its source bits is set, and each view
     * update is guarded by the same mask, so unchanged values are neither read nor pushed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under one lock means bits set by a callback after
        // this point survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so every branch below works from one consistent set.
        MaterialResourceViewModel viewModel = mViewModel;
        OnRefreshListener refreshListener = mRefreshListener;
        SimpleDataBindingAdapter collegeAdapter = mCollegeAdapter;
        MaterialResourceAdapter materialAdapter = mMaterialAdapter;
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        boolean successLoadMoreNoMoreDataGet;
        boolean successRefreshGet;
        ArrayList<MaterialCollegeCourseBean> submitGet;
        boolean successLoadMoreGet;
        int haveDataVisibility;
        int useMaterialAdapter;

        // 0xb7f covers bits 0 to 6, 8, 9 and 11 but not the two listener bits. For example, a
        // dirty value of 0x80 skips every read here and falls through to the else defaults.
        if ((dirtyFlags & 0xb7fL) != 0) {
            // 0x841 means full invalidation, a new view model, or a change in slot 0. For example,
            // a dirty value of 0x1 passes this test but fails the tests at 0x842, 0x844, 0x848 and
            // 0x850.
            if ((dirtyFlags & 0x841L) != 0) {
                ObservableField<Boolean> viewModelSuccrssLoadMoreWithNoMoreData;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.getSuccrssLoadMoreWithNoMoreData()
                    viewModelSuccrssLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                } else {
                    viewModelSuccrssLoadMoreWithNoMoreData = null;
                }
                // Moves slot 0's observer to this field, or drops it when the field is null, so
                // later changes reach onFieldChange with id 0.
                updateRegistration(0, viewModelSuccrssLoadMoreWithNoMoreData);
                // safeUnbox turns a null holder or a null value into false.
                successLoadMoreNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelSuccrssLoadMoreWithNoMoreData != null
                        ? viewModelSuccrssLoadMoreWithNoMoreData.get() : null);
            } else {
                successLoadMoreNoMoreDataGet = false;
            }

            if ((dirtyFlags & 0x842L) != 0) {
                ObservableField<Boolean> viewModelSuccessRefresh;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.getSuccessRefresh()
                    viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                } else {
                    viewModelSuccessRefresh = null;
                }
                updateRegistration(1, viewModelSuccessRefresh);
                successRefreshGet = ViewDataBinding.safeUnbox(viewModelSuccessRefresh != null ? viewModelSuccessRefresh.get() : null);
            } else {
                successRefreshGet = false;
            }

            if ((dirtyFlags & 0x844L) != 0) {
                ObservableField<ArrayList<MaterialCollegeCourseBean>> viewModelSubmit;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.getSubmit()
                    viewModelSubmit = viewModel.getSubmit();
                } else {
                    viewModelSubmit = null;
                }
                updateRegistration(2, viewModelSubmit);
                if (viewModelSubmit != null) {
                    submitGet = viewModelSubmit.get();
                } else {
                    submitGet = null;
                }
            } else {
                submitGet = null;
            }

            if ((dirtyFlags & 0x848L) != 0) {
                ObservableField<Boolean> viewModelSuccessLoadMore;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.getSuccessLoadMore()
                    viewModelSuccessLoadMore = viewModel.getSuccessLoadMore();
                } else {
                    viewModelSuccessLoadMore = null;
                }
                updateRegistration(3, viewModelSuccessLoadMore);
                successLoadMoreGet = ViewDataBinding.safeUnbox(viewModelSuccessLoadMore != null ? viewModelSuccessLoadMore.get() : null);
            } else {
                successLoadMoreGet = false;
            }

            long haveDataDirty = dirtyFlags & 0x850L;
            if (haveDataDirty != 0) {
                ObservableField<Boolean> viewModelIsHaveData;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.isHaveData()
                    viewModelIsHaveData = viewModel.isHaveData();
                } else {
                    viewModelIsHaveData = null;
                }
                updateRegistration(4, viewModelIsHaveData);
                boolean haveData = ViewDataBinding.safeUnbox(viewModelIsHaveData != null ? viewModelIsHaveData.get() : null);
                if (haveDataDirty != 0) {
                    dirtyFlags |= haveData ? 0x8000L : 0x4000L;
                }
                // A false or null haveData hides both the cover image and the empty tip; true
                // shows both.
                if (!haveData) {
                    haveDataVisibility = View.GONE;
                } else {
                    haveDataVisibility = View.VISIBLE;
                }
            } else {
                haveDataVisibility = View.VISIBLE;
            }

            // 0xb60 includes both adapter bits, so the type is re-read whenever either adapter is
            // replaced, and the adapter choice is always made with a fresh type.
            long typeDirty = dirtyFlags & 0xb60L;
            if (typeDirty != 0) {
                LiveData<Integer> viewModelType;
                if (viewModel != null) {
                    // read MaterialResourceViewModel.getType()
                    viewModelType = viewModel.getType();
                } else {
                    viewModelType = null;
                }
                // LiveData needs its own registration call; changes in slot 5 then arrive through
                // onTypeChanged.
                updateLiveDataRegistration(5, viewModelType);
                // A null LiveData or a null value unboxes to 0, which is not 701, so a missing
                // type selects the college adapter.
                if (ViewDataBinding.safeUnbox(viewModelType != null ? viewModelType.getValue() : null) == 701) {
                    useMaterialAdapter = 1;
                } else {
                    useMaterialAdapter = 0;
                }
                if (typeDirty != 0) {
                    dirtyFlags |= useMaterialAdapter != 0 ? 0x2000L : 0x1000L;
                }
            } else {
                useMaterialAdapter = 0;
            }
        } else {
            submitGet = null;
            haveDataVisibility = View.VISIBLE;
            successLoadMoreNoMoreDataGet = false;
            successRefreshGet = false;
            successLoadMoreGet = false;
            useMaterialAdapter = 0;
        }
        // 0xc80 means invalidation or either listener setter.
        long listenerDirty = dirtyFlags & 0xc80L;
        long adapterDirty = dirtyFlags & 0xb60L;
        if (adapterDirty != 0) {
            // type 701 shows the material adapter, any other type the college adapter
            if (useMaterialAdapter != 0) {
                // Reuses the collegeAdapter local as the one adapter handed to the RecyclerView.
                // This compiles because MaterialResourceAdapter is assignable to
                // SimpleDataBindingAdapter.
                collegeAdapter = materialAdapter;
            }
        } else {
            // Cleared here only; setAdapter below runs under the same mask, so this null is never
            // applied.
            collegeAdapter = null;
        }
        if ((dirtyFlags & 0x850L) != 0) {
                this.coverImage.setVisibility(haveDataVisibility);
                this.emptyTipView.setVisibility(haveDataVisibility);
        }
        // Each finish call runs only when its own slot, the view model, or a full invalidation is
        // dirty, and it passes the current Boolean to the refresh-layout binding adapter.
        if ((dirtyFlags & 0x848L) != 0) {
                SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.refreshLayout, successLoadMoreGet);
        }
        if ((dirtyFlags & 0x841L) != 0) {
                SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.refreshLayout, successLoadMoreNoMoreDataGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
                SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.refreshLayout, successRefreshGet);
        }
        if (listenerDirty != 0) {
                // Both listeners are passed together, so changing either one re-installs both.
                SmartRefreshLayoutBindingAdapter.setSMLZListener(this.refreshLayout, refreshListener, loadMoreListener);
        }
        if (adapterDirty != 0) {
                // Runs before submitList in the same pass, so a list submitted here goes to the
                // adapter just chosen.
                RecyclerViewbindingAdapter.setAdapter(this.resourceRecycler, collegeAdapter);
        }
        if ((dirtyFlags & 0x844L) != 0) {
                // submitGet is null when the view model or its submit field is null, and that null
                // is passed on unchanged.
                RecyclerViewbindingAdapter.submitList(this.resourceRecycler, submitGet);
        }
    }
    /**
     * The all-ones initializer is replaced by 0x800 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
