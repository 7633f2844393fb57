/*
 * Binds a money-details screen, where an included title bar, a ViewPager2 page and a
 * MagicIndicator are driven by a states object, a tab adapter and a click proxy. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits, refreshes just the views whose inputs changed, then runs the included
 * title binding. The back click goes through one generated listener to _internalCallbackOnClick,
 * which reads the click proxy at click time.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.BR;

import com.template.cut.R;

public class ActivityMoneyDetailsBindingImpl extends ActivityMoneyDetailsBinding  implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per bound view: root 0, indicator 1, pager 2, included title 3. The root at
        // index 0 includes the include_base_title layout, and its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ActivityMoneyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMoneyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching local ids 0 (page index) and 1 (title)
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        // This must be assigned before invalidateAll below, which calls invalidateAll on the
        // included binding.
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[3];
        setContainedBinding(this.includeBaseTitle);
        this.indicator.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the invalidateAll bit 0x20, which every mask in
        // executeBindings contains, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because this binding's
        // executeBindings is what runs it.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and an unknown id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (BR.moneyDetailsClick == variableId) {
            setClickProxy((com.template.cut.ui.activity.MoneyDetailsActivity.ClickProxy) variable);
        }
        else if (BR.moneyTapAdapter == variableId) {
            setAdapter((com.template.cut.ui.activity.MoneyTapAdapter) variable);
        }
        else if (BR.moneyDetailsStates == variableId) {
            setStates((com.template.cut.ui.activity.MoneyDetailsStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.MoneyDetailsActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // executeBindings tests no mask containing 0x4, because the proxy is read only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.template.cut.ui.activity.MoneyTapAdapter adapter) {
        this.mTabAdapter = adapter;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x28, so just the indicator's adapter is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setStates(@Nullable com.template.cut.ui.activity.MoneyDetailsStates states) {
        this.mStates = states;
        synchronized(this) {
            // Bit 0x10 is in both 0x31 and 0x32, so a new states object makes the page index and
            // the title be read again. Their field listeners also move to the new object's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids match the updateRegistration calls in executeBindings: 0 for the page
                // index and 1 for the title. Any other id reports no change.
                return onChangeStatesViewPagerIndex((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesTitle((com.template.cut.reform.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesViewPagerIndex(com.template.cut.reform.State<java.lang.Integer> StatesViewPagerIndex, int fieldId) {
        // Only the BR._all notification marks the field dirty. Any other field id is
        // ignored and asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTitle(com.template.cut.reform.State<java.lang.String> StatesTitle, int fieldId) {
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
        // The flags are taken and cleared in one locked step, so a change arriving during the rest
        // of the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.MoneyTapAdapter adapter = mTabAdapter;
        androidx.databinding.ObservableField<java.lang.Integer> statesViewPagerIndex = null;
        com.template.cut.ui.activity.MoneyDetailsStates states = mStates;
        java.lang.String statesTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> statesTitle = null;
        int statesViewPagerIndexInt = 0;

        // Example: after only setStates the flags are 0x10. Both inner blocks run, since 0x10 &
        // 0x31 and 0x10 & 0x32 are nonzero. 0x10 & 0x28 is zero, so the indicator keeps its
        // adapter.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (states != null) {
                    // read states.viewPagerIndex
                    statesViewPagerIndex = states.getViewPagerIndex();
                }
                // This runs even when states is null, so the listener on local id 0 always follows
                // the current states object's field.
                updateRegistration(0, statesViewPagerIndex);


                // read safeUnbox(states.viewPagerIndex.get())
                statesViewPagerIndexInt = androidx.databinding.ViewDataBinding.safeUnbox(statesViewPagerIndex != null ? statesViewPagerIndex.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (states != null) {
                    // read states.title
                    statesTitle = states.getTitle();
                }
                updateRegistration(1, statesTitle);


                if (statesTitle != null) {
                    // read states.title.get()
                    statesTitleGet = statesTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The pager's current item is set only when the index or states changed, or on a full
            // invalidate. A null field or value gives index 0.
            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.pager, statesViewPagerIndexInt);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate.
            this.includeBaseTitle.setClickBack(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.includeBaseTitle.setTitle(statesTitleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.indicator, adapter, null);
        }
        // The included binding runs after its title and click listener were set here, so it binds
        // them in this same pass.
        executeBindingsOn(includeBaseTitle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback4 is the only callback. With no proxy set, the
        // click does nothing.
        com.template.cut.ui.activity.MoneyDetailsActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


            clickProxy.back();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.viewPagerIndex
        flag 1 (0x2L): states.title
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): adapter
        flag 4 (0x10L): states
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
