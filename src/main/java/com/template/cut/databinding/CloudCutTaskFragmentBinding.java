/*
 * Declares the base binding for the cloud-cut task screen. It holds three bindable variables: a
 * view model, a click proxy and a list adapter. It also holds final references to the app bar,
 * cover image, title icon, tab indicator, list and pager. A subclass resolves the views, passes
 * them to the constructor, and later writes the bound values into them.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class CloudCutTaskFragmentBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.template.cut.ui.cloudcut.CloudCutTaskFViewModel mViewModel;
    @Bindable
    public com.template.cut.ui.cloudcut.CloudCutTaskFragment.ClickProxy mClickProxy;
    @Bindable
    public com.template.cut.adapter.CloudCutTaskListAdapter mListAdapter;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The parameter order must match the casts in the subclass constructor, because each view is
     * taken from a fixed slot of the binding array.
     */
    public CloudCutTaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.ImageView iconView
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coverImage = coverImage;
        this.iconView = iconView;
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }
}
