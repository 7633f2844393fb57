/*
 * Declares the white cut screen's views and bound variables: the tab indicator, the included title
 * bar binding and the pager. The concrete binding passes the views to the constructor once and
 * implements the two setters. The getters return whatever was set last, and null before that.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.template.cut.ui.activity.WhiteCutActivity;
import com.template.cut.ui.activity.WhiteCutViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The white cut screen: a title bar, a tab indicator and the pager of its zones.
 */
public abstract class WhiteCutActivityBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicWhiteCut;

    /**
     * This is a binding of its own for the included title layout, not a plain view; its views are
     * reached through its fields.
     */
    @NonNull
    public final IncludeBaseTitleBinding baseTitle;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected WhiteCutActivity.ClickProxy clickProxy;

    @Bindable
    protected WhiteCutViewModel viewModel;

    /**
     * The view fields are final and are assigned only here. _localFieldCount is the number of
     * observable values the subclass tracks.
     */
    protected WhiteCutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicWhiteCut, IncludeBaseTitleBinding baseTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicWhiteCut = magicWhiteCut;
        this.baseTitle = baseTitle;
        this.viewPager = viewPager;
    }

    public abstract void setClickProxy(@Nullable WhiteCutActivity.ClickProxy clickProxy);

    @Nullable
    public WhiteCutActivity.ClickProxy getClickProxy() {
        return clickProxy;
    }

    public abstract void setViewModel(@Nullable WhiteCutViewModel viewModel);

    @Nullable
    public WhiteCutViewModel getViewModel() {
        return viewModel;
    }
}
