/*
 * Declares the view handles and three bindable variables of the home tab. The setters are abstract
 * so the concrete binding can mark its dirty bits and request a rebind, and each getter returns
 * the protected field those setters fill, which is null before the first set.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the home tab: banner, the three amount cards, shortcuts, the new-user task bar and the
 * category tabs (MagicIndicator over ViewPager2).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * No expression in FragmentHomeBindingImpl sets the text of the three amount views; it only
     * clears their tags, so their content is left to code that holds this binding.
     */
    @NonNull
    public final android.widget.TextView tvTotalAmount;

    @NonNull
    public final android.widget.TextView tvDeliveryAmount;

    @NonNull
    public final android.widget.TextView tvRechargeAmount;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * mHomeRequest supplies the two LiveData values (page data and page index) that the
     * implementation observes.
     */
    @Bindable
    protected com.template.cut.ui.fragment.HomeRequest mHomeRequest;

    /**
     * mMainVM supplies showTaskDialog, which the implementation observes to show or hide the task
     * bar.
     */
    @Bindable
    protected com.template.cut.ui.activity.MainAccountRequest mMainVM;

    @Bindable
    protected com.template.cut.ui.fragment.HomeFragment.ClickProxy mClickProxy;

    /**
     * Receives views already cast from the implementation's mapped array; the implementation
     * passes 3 as _localFieldCount, one per observed field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTotalAmount, android.widget.TextView tvDeliveryAmount, android.widget.TextView tvRechargeAmount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTotalAmount = tvTotalAmount;
        this.tvDeliveryAmount = tvDeliveryAmount;
        this.tvRechargeAmount = tvRechargeAmount;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so each setter can also set its own dirty bit and schedule a rebind.
     */
    public abstract void setHomeRequest(@Nullable com.template.cut.ui.fragment.HomeRequest homeRequest);

    @Nullable
    public com.template.cut.ui.fragment.HomeRequest getHomeRequest() {
        return mHomeRequest;
    }

    public abstract void setMainVM(@Nullable com.template.cut.ui.activity.MainAccountRequest mainVM);

    @Nullable
    public com.template.cut.ui.activity.MainAccountRequest getMainVM() {
        return mMainVM;
    }

    public abstract void setClickProxy(@Nullable com.template.cut.ui.fragment.HomeFragment.ClickProxy clickProxy);

    @Nullable
    public com.template.cut.ui.fragment.HomeFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
