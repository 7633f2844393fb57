/*
 * Holds the tools tab's named views and its two layout variables, a ToolStates and a
 * ToolFragment.ClickProxy. The concrete subclass maps the views, passes them to the constructor
 * and implements both setters. The getters here only return what the last setter stored.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the tools tab: the VIP banner, the three cut entries, the shortcut row and the tool menu.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView openVipView;

    @NonNull
    public final android.widget.TextView tvAutoCut;

    @NonNull
    public final android.widget.TextView tvCustomCut;

    @NonNull
    public final android.widget.TextView tvWhiteAutoCut;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.template.cut.ui.fragment.ToolStates mVm;

    @Bindable
    protected com.template.cut.ui.fragment.ToolFragment.ClickProxy mClick;

    /**
     * The subclass finds the views in the inflated layout before passing them in. localFieldCount
     * is the number of observable fields the subclass tracks, and that subclass passes zero.
     */
    protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView openVipView, android.widget.TextView tvAutoCut, android.widget.TextView tvCustomCut, android.widget.TextView tvWhiteAutoCut, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openVipView = openVipView;
        this.tvAutoCut = tvAutoCut;
        this.tvCustomCut = tvCustomCut;
        this.tvWhiteAutoCut = tvWhiteAutoCut;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable com.template.cut.ui.fragment.ToolStates vm);

    /**
     * Returns null until setVm has run, and again after setVm(null).
     */
    @Nullable
    public com.template.cut.ui.fragment.ToolStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.template.cut.ui.fragment.ToolFragment.ClickProxy click);

    @Nullable
    public com.template.cut.ui.fragment.ToolFragment.ClickProxy getClick() {
        return mClick;
    }
}
