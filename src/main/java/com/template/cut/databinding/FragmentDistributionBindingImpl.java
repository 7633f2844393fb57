/*
 * Keeps the promotion screen in step with its three variables. Each setter or observed field sets
 * one bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears all bits at
 * once, re-reads only what the set bits call for and pushes it to the views. States supplies two
 * ObservableFields and one LiveData, registered as local fields 0 to 2, whose change callbacks
 * land in onFieldChange. Data drives the tab indicator, and the invite click goes through
 * _internalCallbackOnClick to whatever ClickProxy is set at click time.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;

/**
 * Binds the promotion screen: the user card follows the states' userInfo and userCode, the tabs and pages
 * come from distributionFragmentData, the page follows viewpagerIndex, invite goes to ClickProxy.goInvitation.
 */
public class FragmentDistributionBindingImpl extends FragmentDistributionBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 8 is reserved for the view with id magic_viewpager_distr2, which mapBindings finds
        // by id rather than by binding tag; that slot becomes viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_viewpager_distr2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDistributionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 come from the layout's binding tags, and 8 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.normalView.setTag(null);
        this.backView.setTag(null);
        this.mboundView3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.magicIndicator.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to call goInvitation.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: only bit 0x40 remains. Every mask in executeBindings includes
            // it, so the next pass refreshes every view and reattaches the listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, including one set by a field change after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false, telling the caller this binding has no such
        // variable.
        if (BR.distrbutionStates == variableId) {
            setStates((com.template.cut.ui.fragment.DistrbutionStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.fragment.DistributionFragment.ClickProxy) variable);
        }
        else if (BR.distributionFragmentData == variableId) {
            setData((com.template.cut.ui.fragment.DistributionFragmentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStates(@Nullable com.template.cut.ui.fragment.DistrbutionStates States) {
        this.mStates = States;
        // Bit 0x8 is in the masks of all three states fields, so a new states object makes the
        // next pass re-read and re-register userInfo, userCode and viewpagerIndex.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.distrbutionStates);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.DistributionFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask tests 0x10 alone. The click path reads mClickProxy when a click arrives, so
            // a new proxy takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.template.cut.ui.fragment.DistributionFragmentData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 feeds only the 0x60 mask that refreshes the tab indicator.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.distributionFragmentData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first arguments passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings; returning true reports a change that
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChange(fieldId);
            case 1 :
                return onUserCodeChange(fieldId);
            case 2 :
                return onViewpagerIndexChange(fieldId);
        }
        return false;
    }
    private boolean onUserInfoChange(int fieldId) {
        // Only a whole-value notification (BR._all) counts; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserCodeChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewpagerIndexChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.DistrbutionStates states = this.mStates;
        com.template.cut.ui.fragment.DistributionFragment.ClickProxy clickProxy = this.mClickProxy;
        com.template.cut.ui.fragment.DistributionFragmentData data = this.mData;
        com.template.cut.base.UserInfoState userInfo = null;
        java.lang.String userCode = null;
        java.lang.Integer viewpagerIndex = null;

        // Mask 0x49 covers a full rebind, a new states object or a userInfo change. Re-registering
        // moves the slot 0 observer to the field the current states returns; with a null states
        // the field is null and userInfo stays null.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.ObservableField<com.template.cut.base.UserInfoState> userInfoField = states != null ? states.getUserInfo() : null;
            updateRegistration(0, userInfoField);
            if (userInfoField != null) {
                userInfo = userInfoField.get();
            }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> userCodeField = states != null ? states.getUserCode() : null;
            updateRegistration(1, userCodeField);
            if (userCodeField != null) {
                userCode = userCodeField.get();
            }
        }

        // viewpagerIndex is observed as LiveData and read with getValue; it stays null when
        // states, the LiveData or its value is null.
        if ((dirtyFlags & 0x4cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewpagerIndexField = states != null ? states.getViewpagerIndex() : null;
            updateLiveDataRegistration(2, viewpagerIndexField);
            if (viewpagerIndexField != null) {
                viewpagerIndex = viewpagerIndexField.getValue();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            java.lang.String userInfoHeadUrl = null;
            java.lang.String userInfoNickName = null;
            // With no userInfo, both the url and the nickname go to the views as null.
            if (userInfo != null) {
                userInfoHeadUrl = userInfo.getHeadUrl();
                userInfoNickName = userInfo.getNickName();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.mboundView3, userInfoHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoNickName);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // String concatenation turns a null userCode into the text null after the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "邀请码：" + userCode);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60 is a full rebind or a new data object. The indicator is set from data even
            // when data is null, and nothing inside data is observed here.
            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, data, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // A null index skips the call, so the pager is left as it was; a value of 2 is passed
            // on to viewpagerCurrentItem2 unchanged.
            if (viewpagerIndex != null) {
                com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, viewpagerIndex);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener depends on no variable, so it is attached only on a full rebind.
            this.mboundView6.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once at click time; if no proxy is set, the click does nothing.
        com.template.cut.ui.fragment.DistributionFragment.ClickProxy clickProxyLocal = this.mClickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goInvitation();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.getUserInfo()
        flag 1 (0x2L): states.getUserCode()
        flag 2 (0x4L): states.getViewpagerIndex()
        flag 3 (0x8L): states
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
