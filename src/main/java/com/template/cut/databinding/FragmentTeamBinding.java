/*
 * Declares the team tab's six view references, which the constructor fills once, and the two
 * bindable variables whose setters a subclass provides. The getters return the last value set, or
 * null before any call.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the team tab: team earnings, the five invitee slots and the invite button.
 */
public abstract class FragmentTeamBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView groupMoney;

    @NonNull
    public final android.widget.TextView groupMoneyYuan;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final android.widget.TextView tipText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView inviteText;

    @Bindable
    protected com.template.cut.ui.fragment.TeamViewModel mVm;

    /**
     * Target of the details and invite taps. The subclass reads it at tap time.
     */
    @Bindable
    protected com.template.cut.ui.fragment.TeamFragment.ClickProxy mClick;

    /**
     * _localFieldCount is the number of observable sources the subclass registers. The views
     * arrive in the listed order.
     */
    protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView groupMoney, android.widget.TextView groupMoneyYuan, android.widget.TextView detailText, android.widget.TextView tipText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView inviteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupMoney = groupMoney;
        this.groupMoneyYuan = groupMoneyYuan;
        this.detailText = detailText;
        this.tipText = tipText;
        this.recyclerView = recyclerView;
        this.inviteText = inviteText;
    }

    public abstract void setVm(@Nullable com.template.cut.ui.fragment.TeamViewModel vm);

    @Nullable
    public com.template.cut.ui.fragment.TeamViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.template.cut.ui.fragment.TeamFragment.ClickProxy click);

    @Nullable
    public com.template.cut.ui.fragment.TeamFragment.ClickProxy getClick() {
        return mClick;
    }
}
