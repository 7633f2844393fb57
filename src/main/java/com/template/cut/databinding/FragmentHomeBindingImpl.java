/*
 * Keeps the home tab in step with three variables. Setters, and the change callbacks for
 * homeRequest's two LiveData and mainVM's ObservableField, each set one bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, re-reads only the sources
 * whose bits are set, and updates the tab indicator, the current page and the task bar's
 * visibility. Seven click sources share _internalCallbackOnClick, which forwards each one to the
 * ClickProxy present at click time.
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
 * Binds the home tab: tabs and pages from homeRequest.homeFragmentData, the page from viewpagerIndex, the
 * task bar from mainVM.showTaskDialog; the cards and shortcuts go to the ClickProxy.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 12 is the view with id magic_viewpager2, found by id instead of by binding tag; it
        // becomes viewPager.
        sViewsWithIds.put(R.id.magic_viewpager2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 11 come from binding tags, and 12 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: homeFragmentData is 0, viewpagerIndex is 1 and
        // showTaskDialog is 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDeliveryAmount.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvRechargeAmount.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.magicIndicator.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 are the case labels in _internalCallbackOnClick; executeBindings
        // attaches each listener to one view.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 0x40, which every mask in executeBindings contains, so the next pass
            // refreshes all views and attaches all seven listeners.
            mDirtyFlags = 0x40L;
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
        // An id matching none of the three variables returns false.
        if (BR.homeRequest == variableId) {
            setHomeRequest((com.template.cut.ui.fragment.HomeRequest) variable);
        }
        else if (BR.mainVM == variableId) {
            setMainVM((com.template.cut.ui.activity.MainAccountRequest) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.fragment.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeRequest(@Nullable com.template.cut.ui.fragment.HomeRequest HomeRequest) {
        this.mHomeRequest = HomeRequest;
        synchronized(this) {
            // 0x8 is in both homeRequest masks, so a new homeRequest makes the next pass
            // re-register and re-read homeFragmentData and viewpagerIndex.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeRequest);
        super.requestRebind();
    }
    @Override
    public void setMainVM(@Nullable com.template.cut.ui.activity.MainAccountRequest MainVM) {
        this.mMainVM = MainVM;
        synchronized(this) {
            // 0x10 reaches only the 0x54 mask of the task bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainVM);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.HomeFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask tests 0x20. Clicks read mClickProxy when they happen, so replacing the proxy
            // needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match those passed to the registration calls in executeBindings; true means the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onHomeFragmentDataChange(fieldId);
            case 1 :
                return onViewpagerIndexChange(fieldId);
            case 2 :
                return onShowTaskDialogChange(fieldId);
        }
        return false;
    }
    private boolean onHomeFragmentDataChange(int fieldId) {
        // Only a BR._all notification sets the bit; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewpagerIndexChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTaskDialogChange(int fieldId) {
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
        // Snapshot and reset under the lock, so a change that arrives mid-pass leaves its bit set
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.HomeRequest homeRequest = this.mHomeRequest;
        com.template.cut.ui.activity.MainAccountRequest mainVM = this.mMainVM;
        com.template.cut.ui.fragment.HomeFragment.ClickProxy clickProxy = this.mClickProxy;
        com.template.cut.ui.fragment.HomeFragmentData homeFragmentData = null;
        java.lang.Integer viewpagerIndex = null;
        java.lang.Boolean showTaskDialog = null;

        // 0x49 covers a full rebind, a new homeRequest or a homeFragmentData change. The slot 0
        // observer moves to the LiveData of the current homeRequest; without a homeRequest,
        // homeFragmentData stays null.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.lifecycle.LiveData<com.template.cut.ui.fragment.HomeFragmentData> homeFragmentDataField = homeRequest != null ? homeRequest.getHomeFragmentData() : null;
            updateLiveDataRegistration(0, homeFragmentDataField);
            if (homeFragmentDataField != null) {
                homeFragmentData = homeFragmentDataField.getValue();
            }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewpagerIndexField = homeRequest != null ? homeRequest.getViewpagerIndex() : null;
            updateLiveDataRegistration(1, viewpagerIndexField);
            if (viewpagerIndexField != null) {
                viewpagerIndex = viewpagerIndexField.getValue();
            }
        }

        // 0x54 covers a full rebind, a new mainVM or a showTaskDialog change; this value is read
        // from an ObservableField rather than a LiveData.
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> showTaskDialogField = mainVM != null ? mainVM.getShowTaskDialog() : null;
            updateRegistration(2, showTaskDialogField);
            if (showTaskDialogField != null) {
                showTaskDialog = showTaskDialogField.get();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Runs even when homeFragmentData is null; the third argument is always null here.
            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, homeFragmentData, null);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // A null index leaves the pager untouched; otherwise the Integer is unboxed and passed
            // on, so 1 reaches viewpagerCurrentItem2 as 1.
            if (viewpagerIndex != null) {
                com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, viewpagerIndex);
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Visible only for TRUE: both null and false give GONE. The null test comes first, so
            // unboxing cannot throw.
            this.mboundView10.setVisibility(showTaskDialog != null && showTaskDialog ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners depend on no variable, so they are set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time; if no proxy is set, every source does nothing.
        com.template.cut.ui.fragment.HomeFragment.ClickProxy clickProxyLocal = this.mClickProxy;
        // Sources map to views as attached in executeBindings: 1 is mboundView1, 2 is mboundView2,
        // 3 is mboundView4, 4 is mboundView6, 5 is mboundView8, 6 is mboundView9 and 7 is
        // mboundView10.
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goToHelp();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goToWithdrawal();
                }
                break;
            case 3:
                if (clickProxyLocal != null) {
                    // Sources 3 and 4 both end in goToCommerce.
                    clickProxyLocal.goToCommerce();
                }
                break;
            case 4:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goToCommerce();
                }
                break;
            case 5:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goToMyTask();
                }
                break;
            case 6:
                if (clickProxyLocal != null) {
                    clickProxyLocal.goToInviteFriends();
                }
                break;
            case 7:
                if (clickProxyLocal != null) {
                    // Source 7 is mboundView10, whose visibility follows showTaskDialog, so once a
                    // pass has run it can be tapped only while that flag is true.
                    clickProxyLocal.taskDialogClick();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): homeRequest.getHomeFragmentData()
        flag 1 (0x2L): homeRequest.getViewpagerIndex()
        flag 2 (0x4L): mainVM.getShowTaskDialog()
        flag 3 (0x8L): homeRequest
        flag 4 (0x10L): mainVM
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
}
