/*
 * Declares the view handles and the three bindable variables of the promotion screen. The setters
 * are abstract so that the concrete binding can store a value, mark its own dirty bit and request
 * a rebind in one step. Each getter returns the protected field those setters fill, which is null
 * before the first set.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the promotion screen: title or back bar, the user card with the invitation code, and the
 * three tabs (MagicIndicator over ViewPager2).
 */
public abstract class FragmentDistributionBinding extends ViewDataBinding {
    /**
     * normalView, backView, magicIndicator and viewPager are the views that code holding this
     * binding may reach directly; the other bound views stay private to the implementation.
     */
    @NonNull
    public final android.widget.TextView normalView;

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Filled by setStates in the concrete binding; getStates returns it as is and never reads the
     * observable fields inside it.
     */
    @Bindable
    protected com.template.cut.ui.fragment.DistrbutionStates mStates;

    @Bindable
    protected com.template.cut.ui.fragment.DistributionFragment.ClickProxy mClickProxy;

    @Bindable
    protected com.template.cut.ui.fragment.DistributionFragmentData mData;

    /**
     * Views arrive already cast from the implementation's mapped array. _localFieldCount sets the
     * number of observer slots, and the implementation passes 3, one per observed field.
     */
    protected FragmentDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView normalView, android.widget.ImageView backView, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalView = normalView;
        this.backView = backView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setStates(@Nullable com.template.cut.ui.fragment.DistrbutionStates states);

    @Nullable
    public com.template.cut.ui.fragment.DistrbutionStates getStates() {
        return mStates;
    }

    public abstract void setClickProxy(@Nullable com.template.cut.ui.fragment.DistributionFragment.ClickProxy clickProxy);

    @Nullable
    public com.template.cut.ui.fragment.DistributionFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    public abstract void setData(@Nullable com.template.cut.ui.fragment.DistributionFragmentData data);

    @Nullable
    public com.template.cut.ui.fragment.DistributionFragmentData getData() {
        return mData;
    }
}
