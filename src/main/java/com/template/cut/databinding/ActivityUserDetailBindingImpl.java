/*
 * Binds the user detail layout to a state holder, a pager data object and a click proxy. The
 * layout has a nested title bar, inviter info, money and rate texts, and a tab indicator over a
 * ViewPager2. Setters and observable changes OR bits into a shared dirty mask; executeBindings
 * takes and clears it, re-reads only the values whose bits are set and writes them into views.
 * Five ObservableFields (title, team money, commission rate, pager index, inviter) occupy local
 * field slots 0 to 4. Six clickable views route through numbered callbacks to one dispatcher that
 * forwards to the current click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.InvitationMeInfoState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.MagicIndicatorBindAdapter;
import com.template.cut.bind.ViewPagerBindingAdapter;
import com.template.cut.ui.activity.UserDetailActivity;
import com.template.cut.ui.activity.UserDetailData;
import com.template.cut.ui.activity.UserDetailStates;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements the listener interface itself, so each numbered callback reaches
 * _internalCallbackOnClick.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 binding slots: 0 is the root, 1 the title bar include, 2 to 12 are views found by
        // binding tag, and 13 and 14 are the indicator and pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0 (the root) contains include_base_title, which mapBindings places at slot 1 as a
        // nested binding.
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // Only the indicator and the pager are located by id; every other view is located by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_detail_const3_magic, 13);
        sViewsWithIds.put(R.id.magic_viewpager2, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nested title bar binding; invalidation, pending checks, lifecycle owner and execution are
     * forwarded to it.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final ShapeableImageView inviterImage;
    @NonNull
    private final TextView inviterText;
    @NonNull
    private final TextView activationText;
    @NonNull
    private final TextView teamMoneyText;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final TextView accountText;
    @NonNull
    private final TextView rateText;
    @NonNull
    private final TextView guideText;
    @NonNull
    private final TextView inviteText;
    @NonNull
    private final MagicIndicator magicIndicator;
    @NonNull
    private final ViewPager2 viewPager;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array; the private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots used by updateRegistration; slots 7 and 9 become the
        // exposed tvFriendsMoney and tvCommissionMoney.
        super(bindingComponent, root, 5
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registers the title bar as a child binding tied to this binding's lifecycle.
        setContainedBinding(this.titleBinding);
        this.inviterImage = (ShapeableImageView) bindings[2];
        this.inviterImage.setTag(null);
        this.inviterText = (TextView) bindings[3];
        this.inviterText.setTag(null);
        this.activationText = (TextView) bindings[4];
        this.activationText.setTag(null);
        this.teamMoneyText = (TextView) bindings[5];
        this.teamMoneyText.setTag(null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag(null);
        this.tvFriendsMoney.setTag(null);
        this.accountText = (TextView) bindings[8];
        this.accountText.setTag(null);
        this.tvCommissionMoney.setTag(null);
        this.rateText = (TextView) bindings[10];
        this.rateText.setTag(null);
        this.guideText = (TextView) bindings[11];
        this.guideText.setTag(null);
        this.inviteText = (TextView) bindings[12];
        this.inviteText.setTag(null);
        this.magicIndicator = (MagicIndicator) bindings[13];
        this.viewPager = (ViewPager2) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1 to 6 map, in the dispatcher, to back, commission guide, money, invite
        // friends, activation and account.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Leaves only the full-refresh bit 0x100 set, so the first pass reads and writes
        // everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userDetailStates == variableId) {
            setUserDetailStates((UserDetailStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((UserDetailActivity.ClickProxy) variable);
        }
        else if (BR.userDetailData == variableId) {
            setUserDetailData((UserDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all five observable masks, so a new state holder re-reads every field and
     * moves each registration to the new holder.
     */
    public void setUserDetailStates(@Nullable UserDetailStates userDetailStates) {
        this.mUserDetailStates = userDetailStates;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userDetailStates);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in no mask in executeBindings; the dispatcher reads mClickProxy at click time,
     * so no view needs rebinding.
     */
    public void setClickProxy(@Nullable UserDetailActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches only mask 0x180, so new pager data re-runs just the indicator setup.
     */
    public void setUserDetailData(@Nullable UserDetailData userDetailData) {
        this.mUserDetailData = userDetailData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userDetailData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onTeamMoneyChange(fieldId);
            case 2 :
                return onCommissionRateChange(fieldId);
            case 3 :
                return onPagerIndexChange(fieldId);
            case 4 :
                return onInviterChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // ObservableField.set notifies with BR._all, so only a whole-value change sets the slot's
        // bit; the handlers below follow the same rule for bits 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeamMoneyChange(int fieldId) {
        // Bit 0x2 feeds mask 0x122 (team money text).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommissionRateChange(int fieldId) {
        // Bit 0x4 feeds mask 0x124 (rate text).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPagerIndexChange(int fieldId) {
        // Bit 0x8 feeds mask 0x128 (pager position).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInviterChange(int fieldId) {
        // Bit 0x10 feeds mask 0x130 (avatar, nickname and activation visibility).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so changes during the pass set fresh bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the pass works from one consistent set.
        UserDetailStates userDetailStates = mUserDetailStates;
        UserDetailActivity.ClickProxy clickProxy = mClickProxy;
        UserDetailData userDetailData = mUserDetailData;
        String titleValue = null;
        String teamMoneyValue = null;
        String commissionRateValue = null;
        Integer pagerIndexValue = null;
        InvitationMeInfoState inviterValue = null;
        String inviterAvatarValue = null;
        String inviterNameValue = null;
        Boolean hasInviterValue = null;

        // 0x121 combines the title bit 0x1, the state holder bit 0x20 and full refresh 0x100.
        if ((dirtyFlags & 0x121L) != 0) {
                // read userDetailStates.getTitle()
                ObservableField<String> title = null;
                if (userDetailStates != null) {
                    title = userDetailStates.getTitle();
                }
                // Moves slot 0's listener to the current field; with no state holder the field is
                // null, the old registration is dropped and the title stays null.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // 0x122 combines team money 0x2, state holder 0x20 and full refresh.
        if ((dirtyFlags & 0x122L) != 0) {
                // read userDetailStates.getTeamMoney()
                ObservableField<String> teamMoney = null;
                if (userDetailStates != null) {
                    teamMoney = userDetailStates.getTeamMoney();
                }
                updateRegistration(1, teamMoney);
                if (teamMoney != null) {
                    teamMoneyValue = teamMoney.get();
                }
        }

        // 0x124 combines commission rate 0x4, state holder 0x20 and full refresh.
        if ((dirtyFlags & 0x124L) != 0) {
                // read userDetailStates.getCommissionRate()
                ObservableField<String> commissionRate = null;
                if (userDetailStates != null) {
                    commissionRate = userDetailStates.getCommissionRate();
                }
                updateRegistration(2, commissionRate);
                if (commissionRate != null) {
                    commissionRateValue = commissionRate.get();
                }
        }

        // 0x128 combines pager index 0x8, state holder 0x20 and full refresh.
        if ((dirtyFlags & 0x128L) != 0) {
                // read userDetailStates.getViewPagerIndex()
                ObservableField<Integer> pagerIndex = null;
                if (userDetailStates != null) {
                    pagerIndex = userDetailStates.getViewPagerIndex();
                }
                updateRegistration(3, pagerIndex);
                if (pagerIndex != null) {
                    pagerIndexValue = pagerIndex.get();
                }
        }

        // 0x130 combines inviter 0x10, state holder 0x20 and full refresh.
        if ((dirtyFlags & 0x130L) != 0) {
                // read userDetailStates.getInvitationMeInfo()
                ObservableField<InvitationMeInfoState> inviter = null;
                if (userDetailStates != null) {
                    inviter = userDetailStates.getInvitationMeInfo();
                }
                updateRegistration(4, inviter);
                if (inviter != null) {
                    inviterValue = inviter.get();
                }
        }

        // The three derived reads share mask 0x130, so they run only when inviterValue was
        // re-read; each stays null when there is no inviter.
        if ((dirtyFlags & 0x130L) != 0) {
                if (inviterValue != null) {
                    inviterAvatarValue = inviterValue.getAvatar();
                }
        }

        if ((dirtyFlags & 0x130L) != 0) {
                if (inviterValue != null) {
                    inviterNameValue = inviterValue.getNickname();
                }
        }

        if ((dirtyFlags & 0x130L) != 0) {
                if (inviterValue != null) {
                    hasInviterValue = inviterValue.getHasInviter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only when the full-refresh bit is set, as after construction; they never
            // need replacing because dispatch reads mClickProxy at click time.
            this.titleBinding.setClickBack(mCallback1);
            this.guideText.setOnClickListener(mCallback2);
            this.moneyText.setOnClickListener(mCallback3);
            this.inviteText.setOnClickListener(mCallback4);
            this.activationText.setOnClickListener(mCallback5);
            this.accountText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamMoneyText, teamMoneyValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, commissionRateValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // Receives null when no inviter info is loaded.
            ImageViewBindingAdapter.glideheaderUrls(this.inviterImage, inviterAvatarValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviterText, inviterNameValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // safeUnbox turns null into false: a null or false flag keeps the activation view
            // VISIBLE, and only an explicit true hides it with GONE.
            this.activationText.setVisibility(safeUnbox(hasInviterValue) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Re-runs when the pager data changes or on full refresh, and passes userDetailData
            // even when it is null; the third argument is always null.
            MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.magicIndicator, userDetailData, null);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // safeUnbox turns a null index into 0, so with no state holder the pager is asked for
            // item 0; this runs after the indicator setup in the same pass.
            ViewPagerBindingAdapter.viewpagerCurrentItem2(this.viewPager, safeUnbox(pagerIndexValue));
        }
        // Runs last, so the title bar applies the setTitle and setClickBack values given to it
        // earlier in this pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.commissionGuide();
                }
                break;
            }
            case 3: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.gotoMoney();
                }
                break;
            }
            case 4: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.invitationFriends();
                }
                break;
            }
            case 5: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.activation();
                }
                break;
            }
            case 6: {
                UserDetailActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.gotoAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetailStates.getTitle()
        flag 1 (0x2L): userDetailStates.getTeamMoney()
        flag 2 (0x4L): userDetailStates.getCommissionRate()
        flag 3 (0x8L): userDetailStates.getViewPagerIndex()
        flag 4 (0x10L): userDetailStates.getInvitationMeInfo()
        flag 5 (0x20L): userDetailStates
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): userDetailData
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
