/*
 * Keeps the ViewPager2 page in step with a HomeRequest. executeBindings reads the viewpagerIndex
 * and storeIndex LiveData, compares their current values, then takes the page from vpStoreIndex
 * when they match or from vpCollegeIndex when they differ. The four LiveData are registered as
 * observed fields at slots 0 to 3, and onFieldChange turns a change in any of them into a dirty
 * bit so the choice and the page are worked out again. setHomeRequest and invalidateAll set their
 * own bits, and all six input bits share the 0x3f mask that triggers the pass.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;

public class MaterialFragmentBindingImpl extends MaterialFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the TabLayout is found by resource id, at slot 2; the ViewPager2 at slot 1 and the
        // root at slot 0 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tl_material_child, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MaterialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MaterialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, which are used by updateLiveDataRegistration and
        // dispatched in onFieldChange; a fifth observed LiveData would need this count raised.
        super(bindingComponent, root, 4
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x3f mask, so this single bit forces the comparison, the
                // LiveData registrations and the page update.
                mDirtyFlags = 0x20L;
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
        // The HomeRequest is bound under the id BR.vm, the same id setHomeRequest announces
        // through notifyPropertyChanged.
        if (BR.vm == variableId) {
            setHomeRequest((com.template.cut.ui.fragment.HomeRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeRequest(@Nullable com.template.cut.ui.fragment.HomeRequest HomeRequest) {
        this.mHomeRequest = HomeRequest;
        synchronized(this) {
            // Bit 0x10 marks a replaced HomeRequest. The next pass registers its viewpagerIndex
            // and storeIndex plus whichever of the other two LiveData the comparison selects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slot indices passed to updateLiveDataRegistration: 0
        // vpCollegeIndex, 1 vpStoreIndex, 2 viewpagerIndex, 3 storeIndex. A true result tells the
        // base class that a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVpCollegeIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onVpStoreIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewpagerIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onStoreIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onVpCollegeIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> VpCollegeIndex, int fieldId) {
        // Only a change of the whole value marks the binding dirty. Any other field returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the handler above and sets bit 0x2 when vpStoreIndex changes as a
     * whole.
     */
    public final boolean onVpStoreIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> VpStoreIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is set when viewpagerIndex changes. It feeds the comparison, so a change here can
     * switch which page source the next pass reads.
     */
    public final boolean onViewpagerIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewpagerIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set when storeIndex changes, the other side of that comparison.
     */
    public final boolean onStoreIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> StoreIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Reading mHomeRequest once keeps the whole pass on one object even if setHomeRequest is
        // called meanwhile.
        com.template.cut.ui.fragment.HomeRequest homeRequest = mHomeRequest;
        boolean dataViewpagerIndexEqualsDataStoreIndex = false;
        java.lang.Integer vpCollegeIndexGetValue = null;
        java.lang.Integer vpStoreIndexGetValue = null;
        int currentItem = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewpagerIndex = null;
            androidx.lifecycle.LiveData<java.lang.Integer> storeIndex = null;

                if (homeRequest != null) {
                    // read homeRequest.viewpagerIndex
                    viewpagerIndex = homeRequest.getViewpagerIndex();
                    // read homeRequest.storeIndex
                    storeIndex = homeRequest.getStoreIndex();
                }
                // Registration happens before the values are read, so later changes to either
                // index come back through onFieldChange. When homeRequest is null, null is
                // registered at these slots.
                updateLiveDataRegistration(2, viewpagerIndex);
                updateLiveDataRegistration(3, storeIndex);

                // read homeRequest.viewpagerIndex.getValue() == homeRequest.storeIndex.getValue()
                dataViewpagerIndexEqualsDataStoreIndex = (viewpagerIndex != null ? viewpagerIndex.getValue() : null)
                        == (storeIndex != null ? storeIndex.getValue() : null);

            // The result goes only into the local copy of the flags, as bit 0x80 or 0x40, and
            // chooses which of the next two blocks runs. Example: with homeRequest null both sides
            // are null and compare equal, so bit 0x80 selects the vpStoreIndex branch.
            if (dataViewpagerIndexEqualsDataStoreIndex) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vpCollegeIndex = null;

                if (homeRequest != null) {
                    // read homeRequest.vpCollegeIndex
                    vpCollegeIndex = homeRequest.getVpCollegeIndex();
                }
                // Slot 0 is registered only on passes where the two indices differ, so
                // vpCollegeIndex is observed from the first pass that takes this branch.
                updateLiveDataRegistration(0, vpCollegeIndex);

                if (vpCollegeIndex != null) {
                    // read homeRequest.vpCollegeIndex.getValue()
                    vpCollegeIndexGetValue = vpCollegeIndex.getValue();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vpStoreIndex = null;

                if (homeRequest != null) {
                    // read homeRequest.vpStoreIndex
                    vpStoreIndex = homeRequest.getVpStoreIndex();
                }
                // Slot 1 is likewise registered only on passes where the two indices compare
                // equal.
                updateLiveDataRegistration(1, vpStoreIndex);

                if (vpStoreIndex != null) {
                    // read homeRequest.vpStoreIndex.getValue()
                    vpStoreIndexGetValue = vpStoreIndex.getValue();
                }
        }

        // safeUnbox turns a null Integer into 0. Example: viewpagerIndex holding 0 and storeIndex
        // holding null differ, so vpCollegeIndex is used; if it holds 3 the page becomes 3, and if
        // its value is null the page becomes 0.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewpagerIndex == storeIndex ? safeUnbox(vpStoreIndex.getValue()) : safeUnbox(vpCollegeIndex.getValue())
                currentItem = androidx.databinding.ViewDataBinding.safeUnbox(dataViewpagerIndexEqualsDataStoreIndex ? vpStoreIndexGetValue : vpCollegeIndexGetValue);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // This runs whenever any of bits 0 to 5 was set, and the adapter receives the computed
            // page number even when it matches the page already shown.
            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, currentItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vpCollegeIndex
        flag 1 (0x2L): vpStoreIndex
        flag 2 (0x4L): viewpagerIndex
        flag 3 (0x8L): storeIndex
        flag 4 (0x10L): homeRequest
        flag 5 (0x20L): null
        flag 6 (0x40L): homeRequest.viewpagerIndex.getValue() != homeRequest.storeIndex.getValue()
        flag 7 (0x80L): homeRequest.viewpagerIndex.getValue() == homeRequest.storeIndex.getValue()
    flag mapping end*/
}
