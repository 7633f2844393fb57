/*
 * Declares the binding base for a screen holding a TabLayout and a ViewPager2, both fixed at
 * construction, plus a HomeRequest slot. Unlike the item bindings here, it defines no abstract
 * setter or getter for that slot.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.template.cut.ui.fragment.HomeRequest;

public abstract class MaterialFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public HomeRequest mHomeRequest;

    public MaterialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
