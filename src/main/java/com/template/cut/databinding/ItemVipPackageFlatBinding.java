/*
 * Declares the view-holding base for a package item. It keeps three views taken from the layout
 * and one GoodsDataState slot, which subclasses fill through setGoodsData and which getGoodsData
 * reads back. The views are fixed once the constructor runs, while the data slot may change and
 * may be null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.GoodsDataState;

public abstract class ItemVipPackageFlatBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat averageMoneyLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView descriptionText;

    @Bindable
    public GoodsDataState mGoodsData;

    public ItemVipPackageFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat averageMoneyLayout, TextView descText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageMoneyLayout = averageMoneyLayout;
        this.descText = descText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations must store the value in mGoodsData, because getGoodsData returns that field
     * and nothing else.
     */
    public abstract void setGoodsData(@Nullable GoodsDataState goodsData);

    @Nullable
    public GoodsDataState getGoodsData() {
        return mGoodsData;
    }
}
