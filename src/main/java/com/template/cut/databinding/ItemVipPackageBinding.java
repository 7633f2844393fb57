/*
 * Abstract binding for one VIP package card: five text views held as public final fields, and a
 * bindable GoodsDataState. The concrete binding passes in the cast views once and implements
 * setGoodsData. The getter returns the stored value.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.GoodsDataState;

/**
 * Binding of one VIP package card (every position after the first): name, price, old price, per-day
 * count and description; the adapter recolours them by selection.
 */
public abstract class ItemVipPackageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descText;

    /**
     * setGoodsData in a subclass stores the value here; getGoodsData returns null until it is set.
     */
    @Bindable
    protected GoodsDataState mGoodsData;

    /**
     * The views arrive already cast, in this order: title, old price, count, price, description.
     * Each one is assigned once and never replaced.
     */
    protected ItemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView oldPriceText, TextView countText, TextView priceText,
            TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.countText = countText;
        this.priceText = priceText;
        this.descText = descText;
    }

    /**
     * A subclass implements this to store the goods data and schedule a rebind of the card.
     */
    public abstract void setGoodsData(@Nullable GoodsDataState goodsData);

    @Nullable
    public GoodsDataState getGoodsData() {
        return mGoodsData;
    }
}
