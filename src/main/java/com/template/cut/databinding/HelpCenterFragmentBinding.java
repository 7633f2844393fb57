/*
 * Declares the abstract binding for the help-center screen. It holds the two side images, the tab
 * strip, the title view and the ViewPager2 that the subclass passes in, plus the view model bound
 * from the layout. The view fields are final and set once by the constructor; only mViewModel can
 * change afterwards.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.ui.fragment.HelpCenterViewModel;

public abstract class HelpCenterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CenterTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public HelpCenterViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed-object slots the subclass will
     * register; the views are stored exactly as the subclass found them.
     */
    public HelpCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView leftImage,
                                     ImageView rightImage,
                                     TabLayout tabLayout,
                                     CenterTextView titleText,
                                     ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
