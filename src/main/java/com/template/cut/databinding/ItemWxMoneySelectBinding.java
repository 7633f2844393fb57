/*
 * Declares a binding base for a two-text item. firstText and secondText arrive through the
 * constructor and stay fixed. A WxMoneySelectState slot, which may be null, is set through the
 * abstract setWxMoneySelect and read through getWxMoneySelect.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.WxMoneySelectState;

public abstract class ItemWxMoneySelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @Bindable
    public WxMoneySelectState mWxMoneySelect;

    public ItemWxMoneySelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Implementations must write the value into mWxMoneySelect, since the getter below only
     * returns that field.
     */
    public abstract void setWxMoneySelect(@Nullable WxMoneySelectState wxMoneySelect);

    @Nullable
    public WxMoneySelectState getWxMoneySelect() {
        return mWxMoneySelect;
    }
}
