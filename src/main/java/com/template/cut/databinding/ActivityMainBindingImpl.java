/*
 * Binds the main screen's pager and indicator to a MainActivityStates object and two adapters.
 * Each setter, and each change to the observed pagerIndex or center fields, ORs a bit into
 * mDirtyFlags under a lock and requests a rebind. executeBindings takes and clears the bits, reads
 * just the observables whose masks match and calls the custom adapters for the indicator and the
 * view pager. The bits are 0x1 pagerIndex, 0x2 center, 0x4 states, 0x8 pager adapter, 0x10 bottom
 * adapter and 0x20 full rebind.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.BR;

import com.template.cut.reform.State;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. Only vipEntrance is found by id, at slot 3 of four.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.template.cut.R.id.iv_main_money, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, read by the second constructor as root at 0, the view
        // pager at 1, the indicator at 2 and vipEntrance at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observed-field count, matching registration slot 0 for pagerIndex and slot 1
        // for center.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.template.cut.widght.MyViewPager) bindings[1]
            );
        // Tags are cleared on the three views taken from binding tags; vipEntrance is left as it
        // is.
        this.rootLayout.setTag(null);
        this.magicIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment that discards partial bits, because 0x20 is contained in
                // every mask tested in executeBindings.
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
        // An id other than these three returns false and changes nothing.
        if (BR.stateVariable == variableId) {
            setStates((com.template.cut.ui.activity.MainActivityStates) variable);
        }
        else if (BR.pagerVariable == variableId) {
            setPagerAdapter((com.template.cut.adapter.config.MainPagerAdapter) variable);
        }
        else if (BR.buttomVariable == variableId) {
            setBottomAdapter((com.template.cut.adapter.MainButtomAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.template.cut.ui.activity.MainActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x4 sits in masks 0x25 and 0x36, so a new states object causes both pagerIndex and
            // center to be read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable com.template.cut.adapter.config.MainPagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            // 0x8 is outside mask 0x37, so a new pager adapter skips every observable read and
            // only reconfigures the view pager through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }
    public void setBottomAdapter(@Nullable com.template.cut.adapter.MainButtomAdapter BottomAdapter) {
        this.mBottomAdapter = BottomAdapter;
        synchronized(this) {
            // 0x10 is in mask 0x36, so center is read again and the magicIndicator rebinds with the new
            // adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesPagerIndex((State<Integer>) object, fieldId);
            case 1 :
                return onChangeStatesCenter((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesPagerIndex(State<Integer> States_pagerIndex, int fieldId) {
        // Only BR._all marks the bit and returns true; any other field id returns false and
        // requests no rebind. The center handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCenter(State<Boolean> States_center, int fieldId) {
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
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statesPagerIndexGetInt0 = 0;
        java.lang.Integer statesPagerIndexGet = null;
        com.template.cut.ui.activity.MainActivityStates states = mStates;
        java.lang.Boolean statesCenterGet = null;
        com.template.cut.adapter.config.MainPagerAdapter pagerAdapter = mPagerAdapter;
        boolean statesCenterGetBoolean = false;
        com.template.cut.adapter.MainButtomAdapter bottomAdapter = mBottomAdapter;
        androidx.databinding.ObservableField<java.lang.Integer> statesPagerIndex = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesCenter = null;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (states != null) {
                        // read states.pagerIndex
                        statesPagerIndex = states.getPagerIndex();
                    }
                    // Registration runs even with a null observable, so a replaced or null states
                    // object stops the old pagerIndex observer.
                    updateRegistration(0, statesPagerIndex);


                    if (statesPagerIndex != null) {
                        // read states.pagerIndex.get()
                        statesPagerIndexGet = statesPagerIndex.get();
                    }


                    // safeUnbox gives 0 for a missing index, so a null states object moves the
                    // pager to item 0.
                    statesPagerIndexGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(statesPagerIndexGet);
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    if (states != null) {
                        // read states.center
                        statesCenter = states.getCenter();
                    }
                    updateRegistration(1, statesCenter);


                    if (statesCenter != null) {
                        // read states.center.get()
                        statesCenterGet = statesCenter.get();
                    }


                    // A missing center value unboxes to false.
                    statesCenterGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(statesCenterGet);
            }
        }
        // 0x36 = full | bottomAdapter | states | center. The magicIndicator always receives the adapter
        // and the center flag together.
        if ((dirtyFlags & 0x36L) != 0) {

            com.template.cut.bind.MagicIndicatorBindAdapter.bind(this.magicIndicator, bottomAdapter, statesCenterGetBoolean);
        }
        // Example: a pagerIndex change sets only 0x1, which passes 0x37 and 0x25 but not 0x36 or
        // 0x28, so viewpagerCurrentItemNoScroll is the only adapter called, with the new index.
        if ((dirtyFlags & 0x25L) != 0) {

            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItemNoScroll(this.viewPager, statesPagerIndexGetInt0);
        }
        // Mask 0x28 means a full rebind or a new pager adapter; the adapter is passed along even
        // when it is null.
        if ((dirtyFlags & 0x28L) != 0) {

            com.template.cut.bind.ViewPagerBindingAdapter.mainViewPagerConfig(this.viewPager, pagerAdapter);
        }
    }
}
