/*
 * Declares the view references and bindable variables of the "my" tab binding and leaves their
 * setters to a subclass, which must also redraw the views when a variable changes. The constructor
 * fills the nine view fields once, from views the subclass has already located, and they never
 * change after that. The getters only hand back whatever the last setter call stored.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "my" tab: the user card, the balance card, team shortcuts and the menu list.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView vipText;

    @NonNull
    public final android.widget.TextView codeText;

    @NonNull
    public final android.widget.TextView cutTimesText;

    @NonNull
    public final android.widget.TextView vipButton;

    @NonNull
    public final android.widget.TextView moneyText;

    @NonNull
    public final android.widget.TextView withdrawButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Screen state that the subclass reads the card values and the list rows from; null until
     * setStates is called.
     */
    @Bindable
    protected com.template.cut.ui.fragment.MyFragmentStates mStates;

    /**
     * Receiver of every tap on the tab. The subclass reads it at tap time, so a null value makes
     * taps do nothing.
     */
    @Bindable
    protected com.template.cut.ui.fragment.MyFragment.ClickProxy mClick;

    /**
     * List adapter that the subclass attaches to recyclerView; null until setAdapter is called.
     */
    @Bindable
    protected com.template.cut.adapter.MyAdapter mAdapter;

    /**
     * _localFieldCount is the number of observable sources the subclass will register, under ids 0
     * up to count minus one. The views arrive in the order listed here.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView avatarImage, android.widget.TextView nameText, android.widget.TextView vipText, android.widget.TextView codeText, android.widget.TextView cutTimesText, android.widget.TextView vipButton, android.widget.TextView moneyText, android.widget.TextView withdrawButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.vipText = vipText;
        this.codeText = codeText;
        this.cutTimesText = cutTimesText;
        this.vipButton = vipButton;
        this.moneyText = moneyText;
        this.withdrawButton = withdrawButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setStates(@Nullable com.template.cut.ui.fragment.MyFragmentStates states);

    @Nullable
    public com.template.cut.ui.fragment.MyFragmentStates getStates() {
        return mStates;
    }

    public abstract void setClick(@Nullable com.template.cut.ui.fragment.MyFragment.ClickProxy click);

    @Nullable
    public com.template.cut.ui.fragment.MyFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setAdapter(@Nullable com.template.cut.adapter.MyAdapter adapter);

    @Nullable
    public com.template.cut.adapter.MyAdapter getAdapter() {
        return mAdapter;
    }
}
