/*
 * Connects the VIP screen to a VipStates object and a click proxy. executeBindings reads
 * VipStates.getUserInfo to load the avatar URL and nickname, and reads isWxPay to select either
 * wxPayText or aliPayText. Both ObservableFields are registered as local fields 0 and 1, so a
 * change to either comes back through onFieldChange, sets its dirty bit and triggers another pass.
 * Setter bits, field bits and the invalidateAll bit share one mask, and each view is updated only
 * when a bit it depends on is set. Four click callbacks route taps on backImage, closeImage,
 * cdkText and openText to the current click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.GoodsDataState;
import com.template.cut.base.UserInfoState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.activity.VipActivity;
import com.template.cut.ui.activity.VipStates;

public class ActivityVipBindingImpl extends ActivityVipBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id alone; all 11 slots are filled from layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShapeableImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView wxPayText;
    @NonNull
    private final TextView aliPayText;
    @NonNull
    private final TextView openText;
    @NonNull
    private final TextView cdkText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and must match the two registration slots, 0 and 1, used
        // by updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        // Views that the base class does not expose are kept here as private fields.
        this.avatarImage = (ShapeableImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.recyclerView.setTag(null);
        this.tvTip.setTag(null);
        this.wxPayText = (TextView) bindings[7];
        this.wxPayText.setTag(null);
        this.aliPayText = (TextView) bindings[8];
        this.aliPayText.setTag(null);
        this.openText = (TextView) bindings[9];
        this.openText.setTag(null);
        this.cdkText = (TextView) bindings[10];
        this.cdkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10. Every mask tested in executeBindings (0x10, 0x15,
                // 0x16) contains this bit, so a full invalidate refreshes every view and
                // re-registers both fields.
                mDirtyFlags = 0x10L;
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
        // BR.vipStates is routed to setViewModel; the variable id and the setter name differ, but
        // both refer to mViewModel.
        if (BR.vipStates == variableId) {
            setViewModel((VipStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((VipActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipStates viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new VipStates makes the next pass
            // re-read and re-register both of its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vipStates);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable VipActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x8 is in no tested mask; the callbacks read mClickProxy only when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateRegistration: 0 for the user info field, 1
            // for the isWxPay field.
            case 0 :
                return onUserInfoChange(fieldId);
            case 1 :
                return onIsWxPayChange(fieldId);
        }
        return false;
    }
    private boolean onUserInfoChange(int fieldId) {
        // Only BR._all, which an ObservableField reports when its value is set, marks this bit;
        // any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsWxPayChange(int fieldId) {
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
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipStates viewModel = mViewModel;
        VipActivity.ClickProxy clickProxy = mClickProxy;
        UserInfoState userInfoValue = null;
        String userHeadValue = null;
        String userNameValue = null;
        Boolean isWxPayValue = null;

        // 0x15 is 0x10, 0x4 and 0x1 combined: a full invalidate, a new view model or a changed
        // user info field. When only isWxPay changes, the mask is 0x2, and this block and the
        // avatar and name updates are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.getUserInfo()
                ObservableField<UserInfoState> userInfo = null;
                if (viewModel != null) {
                    userInfo = viewModel.getUserInfo();
                }
                // Registration runs even when userInfo is null, which replaces whatever was
                // observed in slot 0 before.
                updateRegistration(0, userInfo);
                if (userInfo != null) {
                    userInfoValue = userInfo.get();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {
                if (userInfoValue != null) {
                    // With no user info, userHeadValue and userNameValue stay null, and null is
                    // what the image and text adapters receive.
                    userHeadValue = userInfoValue.getHeadUrl();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {
                if (userInfoValue != null) {
                    userNameValue = userInfoValue.getNickName();
                }
        }

        // 0x16 is 0x10, 0x4 and 0x2 combined, so this block runs on a full invalidate, a new view
        // model or a change to isWxPay.
        if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.getIsWxPay()
                ObservableField<Boolean> isWxPay = null;
                if (viewModel != null) {
                    isWxPay = viewModel.isWxPay();
                }
                updateRegistration(1, isWxPay);
                if (isWxPay != null) {
                    isWxPayValue = isWxPay.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidate, because the callback objects never
            // change.
            this.backImage.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback2);
            this.cdkText.setOnClickListener(mCallback3);
            this.openText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, userHeadValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userNameValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // safeUnbox turns null into false, so with no value aliPayText is selected; the two
            // views are always in opposite states.
            this.wxPayText.setSelected(safeUnbox(isWxPayValue));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.aliPayText.setSelected(!safeUnbox(isWxPayValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Cases 1 and 2 both call back(), so backImage and closeImage act the same. A tap with
            // no click proxy set does nothing.
            case 1: {
                VipActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                VipActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 3: {
                VipActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.cdk();
                }
                break;
            }
            case 4: {
                VipActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.openVip();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getUserInfo()
        flag 1 (0x2L): viewModel.getIsWxPay()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
