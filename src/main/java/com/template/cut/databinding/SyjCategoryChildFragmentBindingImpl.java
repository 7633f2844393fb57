/*
 * Binds the child category page, showing as tabs the subclassifications of the category at a given
 * position in the view model's category list. Setting the position or view model sets a bit in
 * mDirtyFlags and requests a rebind, and so does a change in the observed category LiveData or a
 * call to invalidateAll. executeBindings then re-resolves the whole chain from view model to tab
 * items. The category LiveData is registered as local field 0, which routes its changes through
 * onFieldChange into bit 0x1.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.BR;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.domain.message.MutableResult;
import com.template.cut.R;
import com.template.cut.base.SYJCategoryBean;
import com.template.cut.base.SYJCategoryChildBean;
import com.template.cut.bind.TabLayoutBindingAdapter;
import com.template.cut.request.ResponseResult;
import com.template.cut.ui.activity.SyjCategoryViewModel;

import java.util.ArrayList;

public class SyjCategoryChildFragmentBindingImpl extends SyjCategoryChildFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is found by id; the root and the tab layout come from their binding
        // tags in slots 0 and 1.
        sViewsWithIds.put(R.id.vp_syj_child, 2);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public SyjCategoryChildFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SyjCategoryChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the category LiveData.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // The view pager was found by id, so only the root and the tab layout have a mapping tag
        // to clear.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 category data changed, 0x2 position, 0x4 view model, 0x8 full rebind.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Returns false for any id other than these two, signalling that the variable does not
        // belong to this binding.
        if (BR.index == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.categoryVm == variableId) {
            setViewModel((SyjCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SyjCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.categoryVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, by updateLiveDataRegistration in
                // executeBindings.
                return onChangeCategory((MutableResult<ResponseResult<ArrayList<SYJCategoryBean>>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(MutableResult<ResponseResult<ArrayList<SYJCategoryBean>>> Category, int fieldId) {
        // Only BR._all, a whole-value change, marks the data dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = this.mPosition;
        SyjCategoryViewModel viewModel = this.mViewModel;
        // 0xf covers all four bits, so any change re-derives the tab list from the start of the
        // chain.
        long changedFlags = dirtyFlags & 0xfL;
        LiveData<ResponseResult<ArrayList<SYJCategoryBean>>> category1 = null;
        ResponseResult<ArrayList<SYJCategoryBean>> categoryGetValue = null;
        ArrayList<SYJCategoryBean> categoryGetValueData = null;
        SYJCategoryBean category = null;
        ArrayList<SYJCategoryChildBean> categorySubclassifications = null;

        if (changedFlags != 0) {
            // a null position selects the first category
            int safePosition = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.category
                category1 = viewModel.getCategory();
            }
            // Re-registers slot 0 on each pass, so replacing the view model moves observation to
            // the new LiveData; with a null view model nothing is observed.
            updateLiveDataRegistration(0, category1);

            if (category1 != null) {
                // read category.getValue()
                categoryGetValue = category1.getValue();
            }

            if (categoryGetValue != null) {
                // read category.getValue().data
                categoryGetValueData = categoryGetValue.getData();
            }

            // Out-of-range positions fall through with category left null: with a two-item list,
            // position 2 or -1 yields no category, so setTabItemList receives null.
            if (categoryGetValueData != null && safePosition >= 0 && safePosition < categoryGetValueData.size()) {
                // read category.getValue().data.get(position)
                category = categoryGetValueData.get(safePosition);
            }

            if (category != null) {
                // read category.getValue().data.get(position).subclassifications
                categorySubclassifications = category.getSubclassifications();
            }
        }
        if (changedFlags != 0) {
            // Receives null whenever any link from the view model to the subclassifications is
            // missing.
            TabLayoutBindingAdapter.setTabItemList(this.tabLayout, categorySubclassifications);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
