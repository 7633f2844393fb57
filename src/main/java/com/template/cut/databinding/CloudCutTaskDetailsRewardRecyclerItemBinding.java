/*
 * Declares the base binding for a reward row: a container, a level text view, a commission text
 * view and a bindable commission bean. A subclass implements setCommissionBean, and the views stay
 * reachable through these final fields.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CloudCutTaskDetailsRewardRecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.template.cut.base.CloudCutTaskDetailsCommissionBean mCommissionBean;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat commissionContainer;
    @NonNull
    public final android.widget.TextView levelView;
    @NonNull
    public final android.widget.TextView commissionView;

    /**
     * The views come in already resolved from the subclass's binding array. After construction
     * they are final, and this binding keeps them for its whole life.
     */
    public CloudCutTaskDetailsRewardRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat commissionContainer
        , android.widget.TextView levelView
        , android.widget.TextView commissionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commissionContainer = commissionContainer;
        this.levelView = levelView;
        this.commissionView = commissionView;
    }
    public abstract void setCommissionBean(@Nullable com.template.cut.base.CloudCutTaskDetailsCommissionBean CommissionBean);
}
