/*
 * Binds the inviter page. Avatar and nickname come from the view model's observed inviter info,
 * the pager's page from its observed page index, the indicator's tabs from the user detail, and
 * the back arrow's click goes to the click proxy. Three plain variables and two observed fields
 * share one six-bit dirty mask: setters and field callbacks set bits, and executeBindings reads
 * and clears the mask, re-registers the observed fields and writes only the views whose bits are
 * set. Replacing the view model re-reads both fields and moves the observers onto the new ones.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;

/**
 * The inviter's page: avatar and name from the view model's inviter info, the team tabs and
 * the pager they drive.
 */
public class MyInviterActivityBindingImpl extends MyInviterActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager needs an id, in slot 7; the other views are found by their tags.
        sViewsWithIds.put(R.id.magic_viewpager2, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView nicknameText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MyInviterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyInviterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for the inviter info and slot 1 for the
        // page index, the same slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.infoLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.nameText.setTag(null);
        this.magicIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is part of every mask tested in executeBindings
                // (0x25, 0x26, 0x30, 0x20), so the first pass writes every view and attaches the
                // listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.MyInviterViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.MyInviterActivity.ClickProxy) variable);
        }
        else if (BR.userDetailData == variableId) {
            setUserDetail((com.template.cut.ui.activity.UserDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.MyInviterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies inside both 0x25 and 0x26, so a new view model makes both observed fields
            // be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.MyInviterActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, because the click listener reads mClickProxy
            // only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    public void setUserDetail(@Nullable com.template.cut.ui.activity.UserDetailData userDetail) {
        this.mUserDetail = userDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userDetailData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelInviterInfoChange(fieldId);
            case 1 :
                return onViewModelViewPagerIndexChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelInviterInfoChange(int fieldId) {
        // Only a whole-object change (BR._all) marks the info dirty; a change reported for a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelViewPagerIndexChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.MyInviterViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.MyInviterActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.ui.activity.UserDetailData userDetail = mUserDetail;
        com.template.cut.reform.State<com.template.cut.base.InvitationMeInfoState> viewModelInviterInfo = null;
        com.template.cut.base.InvitationMeInfoState viewModelInviterInfoGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelViewPagerIndex = null;
        java.lang.Integer viewModelViewPagerIndexGet = null;

        // 0x25 = 0x20 | 0x04 | 0x01: full refresh, new view model, or changed inviter info. For
        // example, after setViewModel the mask is 0x4, and 0x4 & 0x25 = 0x4, so the info is read
        // again.
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                // read viewModel.getInviterInfo()
                viewModelInviterInfo = viewModel.getInviterInfo();
            }
            // Runs even when the field is null, so an observer left on a previous view model's
            // field is dropped and later changes there no longer dirty this binding.
            updateRegistration(0, viewModelInviterInfo);
            if (viewModelInviterInfo != null) {
                viewModelInviterInfoGet = viewModelInviterInfo.get();
            }
        }

        // 0x26 = 0x20 | 0x04 | 0x02: full refresh, new view model, or changed page index.
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                // read viewModel.getViewPagerIndex()
                viewModelViewPagerIndex = viewModel.getViewPagerIndex();
            }
            updateRegistration(1, viewModelViewPagerIndex);
            if (viewModelViewPagerIndex != null) {
                viewModelViewPagerIndexGet = viewModelViewPagerIndex.get();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, viewModelInviterInfoGet != null ? viewModelInviterInfoGet.getAvatar() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelInviterInfoGet != null ? viewModelInviterInfoGet.getNickname() : null);
        }
        // 0x30 = 0x20 | 0x10. The view model plays no part here, so only a new user detail or a
        // full refresh rebuilds the indicator.
        if ((dirtyFlags & 0x30L) != 0) {
            com.template.cut.bind.MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, userDetail, null);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // safeUnbox turns a null index (no view model, no field or no value) into 0, the first
            // page.
            com.template.cut.bind.ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, ViewDataBinding.safeUnbox(viewModelViewPagerIndexGet));
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.MyInviterActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getInviterInfo()
        flag 1 (0x2L): viewModel.getViewPagerIndex()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): userDetail
        flag 5 (0x20L): null
    flag mapping end*/
}
