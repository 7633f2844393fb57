/*
 * Declares the typed handle for one result row: a single text view, plus the bound string that the
 * subclass stores through setText.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One generated copy text.
 */
public abstract class TxtResultRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemContent;

    /**
     * Stays null until setText runs. getText returns whatever was last set.
     */
    @Bindable
    protected String mText;

    protected TxtResultRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemContent = tvItemContent;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
