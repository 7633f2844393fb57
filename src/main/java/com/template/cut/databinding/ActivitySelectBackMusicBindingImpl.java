/*
 * Keeps the background-music picker screen's views in step with a SelectBackStates object and
 * sends two clicks to a ClickProxy. Setters and observable-change handlers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the flags and zeroes them under
 * the lock, then pushes only the values whose bits are set. Four State observables read from the
 * states object are registered under local ids 0 to 3, so their changes come back through
 * onFieldChange. The included title layout is a contained binding: it receives its title and back
 * callback here and is executed at the end of each pass.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import shape.ShapeBindingAdapter;

/**
 * Bit layout of mDirtyFlags: 0x1 magicBindViewpagerData, 0x2 bottomData, 0x4 title, 0x8
 * viewpagerIndex, 0x10 the states object itself, 0x20 the presenter, 0x40 a full invalidation.
 * Each value mask in executeBindings joins one value bit with 0x10 and 0x40, so replacing states
 * or invalidating also refreshes that value.
 */
public class  ActivitySelectBackMusicBindingImpl extends ActivitySelectBackMusicBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nine slots: 0 to 6 are tagged views, 7 is the included title
        // binding and 8 is the bottom container, which has an id but no expression.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {7},
            new int[] {com.template.cut.R.layout.include_base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom container is found by its id and stored at index 8, where the array
        // constructor passes it to the base binding.
        sViewsWithIds.put(com.template.cut.R.id.select_backMusic_bottom, 8);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final com.template.cut.databinding.IncludeBaseTitleBinding mboundView01;
    /**
     * Shows the time field of the bottom data; this view is held only here, not in the base
     * binding.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Fills the nine-slot bindings array from the inflated view tree, then hands it to the array
     * constructor.
     */
    public ActivitySelectBackMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySelectBackMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable ids, matching the updateRegistration ids 0 to 3 and
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.musicPager.setTag(null);
        this.mboundView01 = (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[7];
        // Links the include as a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.mboundView01);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.musicIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The id given to each listener is the sourceId that _internalCallbackOnClick later
        // switches on.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1 with 0x40, so the first pass sets the listeners, the shape and
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 is part of every mask in
                // executeBindings, so any earlier bits would be covered anyway.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags and has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings ends by running it
        // through executeBindingsOn.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and click ids are accepted; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setStates((com.template.cut.ui.activity.SelectBackStates) variable);
        }
        else if (BR.click == variableId) {
            setIPresenter((com.template.cut.ui.activity.SelectBackMusicActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every value mask includes, so all four observables are re-read from the
     * new object and re-registered. With null, every value becomes null, and the pager index
     * becomes 0.
     */
    public void setStates(@Nullable com.template.cut.ui.activity.SelectBackStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setIPresenter(@Nullable com.template.cut.ui.activity.SelectBackMusicActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. A new presenter takes effect because the
            // click handler reads mClickProxy at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.iPresenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; returning true
        // tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBMusicPresenterBackMusicDar((com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicFragmentData>) object, fieldId);
            case 1 :
                return onChangeBMusicPresenterBadgeBean((com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicBottomData>) object, fieldId);
            case 2 :
                return onChangeStatesTitle((com.template.cut.reform.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatesViewpagerIndex((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBMusicPresenterBackMusicDar(com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicFragmentData> BMusicPresenterBackMusicDar, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for bottomData: only BR._all sets bit 0x2.
     */
    public final boolean onChangeBMusicPresenterBadgeBean(com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicBottomData> BMusicPresenterBadgeBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the title observable, bit 0x4.
     */
    public final boolean onChangeStatesTitle(com.template.cut.reform.State<java.lang.String> StatesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for viewpagerIndex, bit 0x8.
     */
    public final boolean onChangeStatesViewpagerIndex(com.template.cut.reform.State<java.lang.Integer> StatesViewpagerIndex, int fieldId) {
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
        // Takes a snapshot and clears it under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleStates = null;
        java.lang.String bMusicPresenterBadgeBeanTimeJavaLangStringTime = null;
        com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicBottomData> bMusicPresenterBadgeBean = null;
        java.lang.String bMusicPresenterBadgeBeanCoverJavaLangStringCover = null;
        java.lang.String bMusicPresenterBadgeBeanTitleJavaLangStringTitle = null;
        com.template.cut.reform.State<com.template.cut.ui.activity.BackMusicFragmentData> bMusicPresenterBackMusicDar = null;
        com.template.cut.ui.activity.BackMusicFragmentData bMusicPresenterBackMusicDarGet = null;
        com.template.cut.reform.State<java.lang.Integer> statesViewpagerIndex = null;
        java.lang.Integer statesViewpagerIndexGet = null;
        // Read once, so the whole pass uses a single states object.
        com.template.cut.ui.activity.SelectBackStates states = mStates;
        com.template.cut.ui.activity.BackMusicBottomData bMusicPresenterBadgeBeanGet = null;
        int statesViewpagerIndexJavaLangObjectNullStatesViewpagerIndexGetIntegerUnbox = 0;
        com.template.cut.reform.State<java.lang.String> statesTitle = null;

        // 0x5f is the four value bits plus 0x10 and 0x40, so a presenter change alone (0x20) reads
        // nothing. Example: if only bottomData changed, dirtyFlags is 0x2, which passes here and
        // then enters only the 0x52 block.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // read states.magicBindViewpagerData
                bMusicPresenterBackMusicDar = (states != null) ? states.getMagicBindViewpagerData() : null;
                // updateRegistration moves the listener for id 0 from any earlier observable to
                // this one, so a replaced State no longer triggers rebinds.
                updateRegistration(0, bMusicPresenterBackMusicDar);
                // read states.magicBindViewpagerData.get()
                bMusicPresenterBackMusicDarGet = (bMusicPresenterBackMusicDar != null) ? bMusicPresenterBackMusicDar.get() : null;
            }
            // The title, cover and time are each null when the State or its value is null, and the
            // setters below receive those nulls.
            if ((dirtyFlags & 0x52L) != 0) {
                // read states.bottomData
                bMusicPresenterBadgeBean = (states != null) ? states.getBottomData() : null;
                updateRegistration(1, bMusicPresenterBadgeBean);
                // read states.bottomData.get()
                bMusicPresenterBadgeBeanGet = (bMusicPresenterBadgeBean != null) ? bMusicPresenterBadgeBean.get() : null;

                // read states.bottomData.get().title
                bMusicPresenterBadgeBeanTitleJavaLangStringTitle = (bMusicPresenterBadgeBeanGet != null) ? bMusicPresenterBadgeBeanGet.getTitle() : null;
                // read states.bottomData.get().cover
                bMusicPresenterBadgeBeanCoverJavaLangStringCover = (bMusicPresenterBadgeBeanGet != null) ? bMusicPresenterBadgeBeanGet.getCover() : null;
                // read states.bottomData.get().time
                bMusicPresenterBadgeBeanTimeJavaLangStringTime = (bMusicPresenterBadgeBeanGet != null) ? bMusicPresenterBadgeBeanGet.getTime() : null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read states.title
                statesTitle = (states != null) ? states.getTitle() : null;
                updateRegistration(2, statesTitle);
                // read states.title.get()
                titleStates = (statesTitle != null) ? statesTitle.get() : null;
            }
            // safeUnbox turns a null Integer into 0, so a missing states, State or value sends
            // index 0 to the pager adapter.
            if ((dirtyFlags & 0x58L) != 0) {
                // read states.viewpagerIndex
                statesViewpagerIndex = (states != null) ? states.getViewpagerIndex() : null;
                updateRegistration(3, statesViewpagerIndex);
                // read states.viewpagerIndex.get()
                statesViewpagerIndexGet = (statesViewpagerIndex != null) ? statesViewpagerIndex.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(states.viewpagerIndex.get())
                statesViewpagerIndexJavaLangObjectNullStatesViewpagerIndexGetIntegerUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesViewpagerIndexGet);
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.musicPager, statesViewpagerIndexJavaLangObjectNullStatesViewpagerIndexGetIntegerUnbox);
        }
        // Only invalidateAll sets 0x40, so the listeners and the subtitle shape are applied once
        // per full invalidation, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView01.setClickBack(mCallback1);
            this.subtitleView.setOnClickListener(mCallback2);
            ShapeBindingAdapter.applyShape(this.subtitleView, 0, null, 0, 0f, 0f, 0f, 6f, 0f, 0f, 0f, 0f, 0xffff4b4c, null, (-50311), 6, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, null, null, null, null);
        }
        // The header title follows states.title, from the 0x54 block.
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView01.setTitle(titleStates);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.widget.TextView view = this.mboundView5;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view, bMusicPresenterBadgeBeanTimeJavaLangStringTime);
            // The cover, title and time all come from the same bottomData value, so they are
            // refreshed together under 0x52.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, bMusicPresenterBadgeBeanCoverJavaLangStringCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bMusicPresenterBadgeBeanTitleJavaLangStringTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Passes the current fragment data to the indicator whenever magicBindViewpagerData or
            // the states object changes.
            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.musicIndicator, bMusicPresenterBackMusicDarGet, null);
        }
        // Runs the include's own pending bindings last, so the title and back callback set above
        // take effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.template.cut.ui.activity.SelectBackMusicActivity.ClickProxy bMusicPresenter = mClickProxy;
        // bMusicPresenter != null
        boolean bMusicPresenterJavaLangObjectNull = false;



        // The presenter was copied from mClickProxy once at entry; if it is null, either click
        // does nothing.
        switch(sourceId) {
            // Source 2 is mCallback2, attached to subtitleView.
            case 2: {
                // bMusicPresenter != null
                bMusicPresenterJavaLangObjectNull = (bMusicPresenter) != (null);
                if (bMusicPresenterJavaLangObjectNull) {


                    bMusicPresenter.useSong();
                }
                break;
            }
            // Source 1 is mCallback1, handed to the include's back control.
            case 1: {
                // bMusicPresenter != null
                bMusicPresenterJavaLangObjectNull = (bMusicPresenter) != (null);
                if (bMusicPresenterJavaLangObjectNull) {


                    bMusicPresenter.back();
                }
                break;
            }
        }
    }

}
