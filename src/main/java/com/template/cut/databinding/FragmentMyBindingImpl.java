/*
 * Keeps the "my" tab's views in step with a MyFragmentStates object, a MyAdapter and a ClickProxy.
 * Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits. For each source whose own bit, the states bit or the
 * full-rebind bit is set, it re-reads the source, re-subscribes to it and pushes the value into
 * the views. Taps reach _internalCallbackOnClick through nine numbered listeners, which look up
 * the current ClickProxy on every tap.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the "my" tab: the card follows userInfo, userCode, cutTimes and userMoney of the states, the list
 * shows the states' submit rows through the adapter, every button goes to the ClickProxy.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view by its binding tag.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Three unnamed text views at binding indices 9 to 11. They only carry click listeners, for
     * the team, invite and code-entry actions.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the 13 tagged views of the inflated root into an array indexed by
     * binding tag: 0 for the root, up to 12 for the list.
     */
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed sources, ids 0 to 4 in onFieldChange. Indices 1 to 8 and 12
        // go to the named parent fields.
        super(bindingComponent, root, 5
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings matched and frees the
        // view's tag slot for other use.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.vipText.setTag(null);
        this.codeText.setTag(null);
        this.cutTimesText.setTag(null);
        this.vipButton.setTag(null);
        this.moneyText.setTag(null);
        this.withdrawButton.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Each listener carries its source id, 1 to 9, which _internalCallbackOnClick switches on.
        // They stay the same objects for the binding's whole life.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        // Schedules the first pass. Every section of executeBindings tests bit 0x100, so the whole
        // method runs once.
        invalidateAll();
    }

    /**
     * Replaces the pending bits rather than adding to them. 0x100 alone is enough because every
     * mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction on, because mDirtyFlags starts with all bits set, until
     * executeBindings clears them. It reads under the same lock the setters write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not use. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((com.template.cut.ui.fragment.MyFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.fragment.MyFragment.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.MyAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which every source mask includes, so a new states object makes the next pass
     * re-read and re-subscribe all five sources. Passing null leaves the texts empty, the money at
     * 0.00 and a null list on that pass.
     */
    @Override
    public void setStates(@Nullable com.template.cut.ui.fragment.MyFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests bit 0x40. A new proxy still takes effect at once because
     * the click handler reads mClick on each tap.
     */
    @Override
    public void setClick(@Nullable com.template.cut.ui.fragment.MyFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds mask 0x180, so only a new adapter or a full rebind attaches it to the list
     * again.
     */
    @Override
    public void setAdapter(@Nullable com.template.cut.adapter.MyAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Called when a registered source reports a change. localFieldId is the id given to the
     * registration call, 0 to 4. Returning true asks for a rebind; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChange(fieldId);
            case 1 :
                return onUserCodeChange(fieldId);
            case 2 :
                return onCutTimesChange(fieldId);
            case 3 :
                return onUserMoneyChange(fieldId);
            case 4 :
                return onSubmitChange(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets a bit. A change reported under any other property
     * id is ignored and returns false. The four handlers below follow the same rule with bits 0x2,
     * 0x4, 0x8 and 0x10.
     */
    private boolean onUserInfoChange(int fieldId) {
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
    private boolean onCutTimesChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserMoneyChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // being set therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.MyFragmentStates states = this.mStates;
        com.template.cut.ui.fragment.MyFragment.ClickProxy click = this.mClick;
        com.template.cut.adapter.MyAdapter adapter = this.mAdapter;
        com.template.cut.base.UserInfoState userInfo = null;
        java.lang.String userCode = null;
        java.lang.String cutTimes = null;
        com.template.cut.ui.fragment.OverFramentData userMoney = null;
        java.util.List<com.template.cut.base.MyViewState> submit = null;

        // Mask 0x121 combines the userInfo bit, the states bit and the full-rebind bit. Example: a
        // change on only the userCode field sets 0x2, which matches only mask 0x122, so only the
        // invite code is re-read and redrawn.
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.ObservableField<com.template.cut.base.UserInfoState> userInfoField = states != null ? states.getUserInfo() : null;
            // Moves the id-0 subscription to the current field and drops the one on any previous
            // states object. With null it only unsubscribes, so a replaced states object stops
            // driving the views.
            updateRegistration(0, userInfoField);
            if (userInfoField != null) {
                userInfo = userInfoField.get();
            }
        }

        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> userCodeField = states != null ? states.getUserCode() : null;
            updateRegistration(1, userCodeField);
            if (userCodeField != null) {
                userCode = userCodeField.get();
            }
        }

        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> cutTimesField = states != null ? states.getCutTimes() : null;
            updateRegistration(2, cutTimesField);
            if (cutTimesField != null) {
                cutTimes = cutTimesField.get();
            }
        }

        if ((dirtyFlags & 0x128L) != 0) {
            androidx.lifecycle.LiveData<com.template.cut.ui.fragment.OverFramentData> userMoneyField = states != null ? states.getUserMoney() : null;
            // Unlike the ObservableField sources, LiveData changes reach onFieldChange only while
            // a lifecycle owner is set on the binding.
            updateLiveDataRegistration(3, userMoneyField);
            if (userMoneyField != null) {
                userMoney = userMoneyField.getValue();
            }
        }

        if ((dirtyFlags & 0x130L) != 0) {
            androidx.databinding.ObservableField<java.util.List<com.template.cut.base.MyViewState>> submitField = states != null ? states.getSubmit() : null;
            updateRegistration(4, submitField);
            if (submitField != null) {
                submit = submitField.get();
            }
        }
        // With no userInfo, all three values stay null: the avatar helper gets a null url and both
        // texts are cleared. A user for whom isVIP is false gets a fixed label instead of
        // getVIPType.
        if ((dirtyFlags & 0x121L) != 0) {
            java.lang.String userInfoHeadUrl = null;
            java.lang.String userInfoNickName = null;
            java.lang.String userInfoVipType = null;
            if (userInfo != null) {
                userInfoHeadUrl = userInfo.getHeadUrl();
                userInfoNickName = userInfo.getNickName();
                userInfoVipType = userInfo.isVIP() ? userInfo.getVIPType() : "普通用户";
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, userInfoHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipText, userInfoVipType);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // A fixed prefix followed by the code. A null code leaves the prefix alone rather than
            // printing null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, "邀请码：" + (userCode != null ? userCode : ""));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cutTimesText, cutTimes);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Without a money value the text falls back to 0.00. Otherwise the data object's own
            // getFormatMoney formats the withdrawable amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, userMoney != null ? userMoney.getFormatMoney(userMoney.getCanWithdrawAmount()) : "0.00");
        }
        // A null adapter leaves whatever adapter the list already has in place.
        if ((dirtyFlags & 0x180L) != 0) {
            if (adapter != null) {
                com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.recyclerView, adapter);
            }
        }
        // Runs after the adapter step, so on a full rebind the list is submitted after the adapter
        // has been attached. A null list is passed through as it is.
        if ((dirtyFlags & 0x130L) != 0) {
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.recyclerView, submit);
        }
        // Listeners are attached only on a full rebind. They never need attaching again because
        // they look up the click proxy when tapped.
        if ((dirtyFlags & 0x100L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
            this.codeText.setOnClickListener(mCallback3);
            this.vipButton.setOnClickListener(mCallback4);
            this.moneyText.setOnClickListener(mCallback5);
            this.withdrawButton.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
        }
    }

    /**
     * sourceId is the number given to the listener in the constructor. 1 and 2 (avatar and name)
     * both lead to goLogin, 3 to copyCode, 4 to goVip, 5 (the money text) to gotoMoney, 6 to
     * gotoAccount, and 7 to 9 are the three unnamed text views.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same proxy. When it is
        // null, every tap is ignored.
        com.template.cut.ui.fragment.MyFragment.ClickProxy clickLocal = this.mClick;
        switch(sourceId) {
            case 1:
                if (clickLocal != null) {
                    clickLocal.goLogin();
                }
                break;
            case 2:
                if (clickLocal != null) {
                    clickLocal.goLogin();
                }
                break;
            case 3:
                if (clickLocal != null) {
                    clickLocal.copyCode();
                }
                break;
            case 4:
                if (clickLocal != null) {
                    clickLocal.goVip();
                }
                break;
            case 5:
                if (clickLocal != null) {
                    clickLocal.gotoMoney();
                }
                break;
            case 6:
                if (clickLocal != null) {
                    clickLocal.gotoAccount();
                }
                break;
            case 7:
                if (clickLocal != null) {
                    clickLocal.goUserTeam();
                }
                break;
            case 8:
                if (clickLocal != null) {
                    clickLocal.invitationFriends();
                }
                break;
            case 9:
                if (clickLocal != null) {
                    clickLocal.writeCode();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.getUserInfo()
        flag 1 (0x2L): states.getUserCode()
        flag 2 (0x4L): states.getCutTimes()
        flag 3 (0x8L): states.getUserMoney()
        flag 4 (0x10L): states.getSubmit()
        flag 5 (0x20L): states
        flag 6 (0x40L): click
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
    flag mapping end*/
}
