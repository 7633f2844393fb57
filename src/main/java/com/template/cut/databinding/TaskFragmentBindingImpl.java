/*
 * Keeps a tab indicator and a ViewPager2 in step with two LiveData values read from the view
 * model. setViewModel, LiveData change callbacks and invalidateAll each set a dirty bit.
 * executeBindings snapshots the bits, re-reads and re-registers only the LiveData those bits
 * select, then pushes the page data into the indicator adapter and the index into the pager's
 * current item. Registration slots 0 and 1 route each LiveData back to onFieldChange, which maps
 * the slot to its bit.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskFragmentBindingImpl extends TaskFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_help_title, 3);
        // Only the two header images have ids here; the indicator (slot 1) and pager (slot 2) are
        // not in this table, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_consult_teacher, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TaskFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for taskFragmentData and slot 1 for viewpagerIndex, matching
        // the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (MagicIndicator) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The indicator and pager, which have no entry in the id table, have their tags reset to
        // null.
        this.magicIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.fragment.HomeTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.fragment.HomeTaskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so a new view model re-reads both
            // LiveData and refreshes both the indicator and the pager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 sets bit 0x1, slot
        // 1 sets 0x2, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onResultChanged((com.kunminx.architecture.domain.message.MutableResult<com.template.cut.ui.fragment.MainTaskData>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onResultChanged(com.kunminx.architecture.domain.message.MutableResult<com.template.cut.ui.fragment.MainTaskData> ViewModelResult, int fieldId) {
        // Only the whole-object id BR._all marks the bit and returns true; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewpagerIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.template.cut.ui.fragment.HomeTaskViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.template.cut.ui.fragment.MainTaskData> taskFragmentData = null;
        com.template.cut.ui.fragment.MainTaskData viewModelGetViewpagerData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewpagerIndex = null;
        java.lang.Integer viewModelViewpagerIndexGetValue = null;
        int viewModelGetViewpagerIndexViewPagerCurrentItem = 0;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8; e.g. a taskFragmentData change (0x1) enters here but
            // fails the 0xe test below, so only the indicator is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskFragmentData
                    taskFragmentData = viewModel.getTaskFragmentData();
                }
                // Runs even when taskFragmentData is null, so slot 0 always holds the current
                // LiveData, or none, after each pass.
                updateLiveDataRegistration(0, taskFragmentData);


                if (taskFragmentData != null) {
                    // read viewModel.taskFragmentData.getValue()
                    viewModelGetViewpagerData = taskFragmentData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewpagerIndex
                    viewpagerIndex = viewModel.getViewpagerIndex();
                }
                updateLiveDataRegistration(1, viewpagerIndex);


                if (viewpagerIndex != null) {
                    // read viewModel.viewpagerIndex.getValue()
                    viewModelViewpagerIndexGetValue = viewpagerIndex.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewpagerIndex.getValue())
                viewModelGetViewpagerIndexViewPagerCurrentItem = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewpagerIndexGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The indicator adapter receives the page data, which is null when the view model or
            // its value is missing; the third argument is always null here.
            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, viewModelGetViewpagerData, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for bits 0x2, 0x4 or 0x8; e.g. an index change alone (0x2) updates the pager
            // but not the indicator.
            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, viewModelGetViewpagerIndexViewPagerCurrentItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskFragmentData
        flag 1 (0x2L): viewModel.viewpagerIndex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
