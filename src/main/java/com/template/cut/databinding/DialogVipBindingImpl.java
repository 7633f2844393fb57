/*
 * Binds the VIP dialog layout to a VipStates object and a VipDialog.ClickProxy. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. The two observed fields, svipTips and selGoods, are registered again as local fields 0
 * and 1 on every pass. So replacing the VipStates instance moves observation to the new object's
 * fields. Clicks on the title text and back image go through numbered OnClickListener instances
 * into _internalCallbackOnClick, which forwards them to whatever click proxy is current.
 */
package com.template.cut.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.BR;

import shape.ShapeBindingAdapter;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;
import com.template.cut.base.GoodsDataState;
import com.template.cut.dialog.VipDialog;
import com.template.cut.dialog.VipStates;
import com.template.cut.reform.State;

/**
 * Implements OnClickListener.Listener so the generated listeners can call back with their source
 * id. The dirty-flag word is shared state between the setters, the field callbacks and
 * executeBindings, and is always touched under this object's lock.
 */
public class DialogVipBindingImpl extends DialogVipBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no sub-bindings to merge.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Lists views that have an id but no binding expression.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // mapBindings places these views at the given slots of the bindings array so the
        // constructor can hand them to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_vip_img, 6);
        viewsWithIds.put(R.id.ll_dialog_average_money, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backImage;
    /**
     * Source id 2, which _internalCallbackOnClick routes to goVip.
     */
    @Nullable
    public final android.view.View.OnClickListener goVipListener;
    /**
     * Source id 1, which _internalCallbackOnClick routes to back.
     */
    @Nullable
    public final android.view.View.OnClickListener backListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public DialogVipBindingImpl(@Nullable DataBindingComponent bindingComps, @NonNull View root) {
        // Walks the view tree under root and fills an array of 8 slots, one per indexed view; the
        // other constructor casts the slots back to concrete view types.
        this(bindingComps, root , ViewDataBinding.mapBindings(bindingComps, root, 8, includes, viewsWithIds));
    }
    public DialogVipBindingImpl(DataBindingComponent bindingComps, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can register, matching ids 0
        // and 1 used in executeBindings and onFieldChange.
        super(bindingComps, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.backImage.setTag(null);
        this.oldPriceText.setTag(null);
        this.benefitText.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        goVipListener = new OnClickListener(this, 2);
        backListener = new OnClickListener(this, 1);
        // Schedules the first full bind; without it no text, shape or click listener would be
        // applied until a setter ran.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x10 alone triggers a full refresh because every mask in executeBindings
                // includes it, e.g. 0x10 & 0x15 = 0x10, which is non-zero.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than vm or click, so the caller can tell the variable does
     * not belong to this layout. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVipStates((VipStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((VipDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the states object on the inherited field, then sets bit 0x4. That bit is part of both
     * 0x15 and 0x16, so both the tips text and the goods texts are read again.
     */
    public void setVipStates(@Nullable VipStates VipStates) {
        this.mStates = VipStates;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.vipStates);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks tested by executeBindings (0x15, 0x16, 0x10). The proxy is
     * read at click time instead, so a new proxy takes effect on the next click.
     */
    public void setClickProxy(@Nullable VipDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Called when a field registered in executeBindings changes; localFieldId is the index passed
     * to updateRegistration. A true result tells the framework that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSvipTipsChange((State<SpannableString>) object, fieldId);
            case 1 :
                return onSelGoodsChange((State<GoodsDataState>) object, fieldId);
        }
        return false;
    }
    public final boolean onSvipTipsChange(State<SpannableString> SvipTips, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other property id returns false and
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelGoodsChange(State<GoodsDataState> SelGoods, int fieldId) {
        // Follows the same rule as onSvipTipsChange, flagging bit 0x2 for the goods texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString vipStatesSvipTipsGet = null;
        java.lang.String vipStatesSelGoodsGetFormatActualPrice = null;
        java.lang.String vipStatesSelGoodsGetDesc = null;
        androidx.databinding.ObservableField vipStatesSvipTips = null;
        androidx.databinding.ObservableField vipStatesSelGoods = null;
        // Read once into a local so the whole pass uses one states object even if setVipStates
        // runs meanwhile.
        VipStates vipStates = this.mStates;
        com.template.cut.base.GoodsDataState vipStatesSelGoodsGet = null;
        java.lang.String vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc = null;

        // Runs for a svipTips change (0x1), a new states object (0x4) or a full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                if (vipStates != null) {
                    // read vipStates.svipTips
                    vipStatesSvipTips = vipStates.getSvipTips();
                }
                // Registers even when the field is null, which stops observing a field held by an
                // earlier states object.
                updateRegistration(0, vipStatesSvipTips);
                if (vipStatesSvipTips != null) {
                    // read vipStates.svipTips.get()
                    vipStatesSvipTipsGet = (android.text.SpannableString) vipStatesSvipTips.get();
                }
        }
        // Runs for a selGoods change (0x2), a new states object (0x4) or a full refresh (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (vipStates != null) {
                    // read vipStates.selGoods
                    vipStatesSelGoods = vipStates.getSelGoods();
                }
                updateRegistration(1, vipStatesSelGoods);
                if (vipStatesSelGoods != null) {
                    // read vipStates.selGoods.get()
                    vipStatesSelGoodsGet = (com.template.cut.base.GoodsDataState) vipStatesSelGoods.get();
                }


                // With no selected goods, desc and formatActualPrice stay null, and string
                // concatenation below renders them as "null". For example, formatActualPrice "9.9"
                // and desc "month" give "¥9.9/month".
                if (vipStatesSelGoodsGet != null) {
                    // read vipStates.selGoods.get().desc
                    vipStatesSelGoodsGetDesc = vipStatesSelGoodsGet.getDesc();
                    // read vipStates.selGoods.get().formatActualPrice
                    vipStatesSelGoodsGetFormatActualPrice = vipStatesSelGoodsGet.getFormatActualPrice();
                }


                // read ("¥") + (vipStates.selGoods.get().formatActualPrice)
                vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc = ("¥") + (vipStatesSelGoodsGetFormatActualPrice);
                // read (("¥") + (vipStates.selGoods.get().formatActualPrice)) + ("/")
                vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc = (vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc) + ("/");
                // read ((("¥") + (vipStates.selGoods.get().formatActualPrice)) + ("/")) + (vipStates.selGoods.get().desc)
                vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc = (vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc) + (vipStatesSelGoodsGetDesc);
        }
        // Only invalidateAll and the initial value set bit 0x10. So these listeners and the shape,
        // which depend on no variable, are applied once per full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(goVipListener);
            // Uses the white colour resource plus constant arguments, so the result never changes
            // between passes.
            ShapeBindingAdapter.applyShape(this.rootLayout, 0, getColorFromResource(this.rootLayout, com.template.cut.R.color.white), 0, 0.0F, 0.0F, 0.0F, 0.0F, 16.0F, 0.0F, 16.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.backImage.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // priceText receives only desc, while oldPriceText receives the combined currency,
            // price and desc string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vipStatesSelGoodsGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, vipStatesSelGoodsGetFormatActualPriceVipStatesSelGoodsGetDesc);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The SpannableString goes in as a CharSequence, so spans in the tips survive into the
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitText, vipStatesSvipTipsGet);
        }
    }
    /**
     * Receives clicks from both generated listeners: source 1 is the back image and source 2 is
     * the title text, as wired in the constructor and executeBindings.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        VipDialog.ClickProxy clickProxy = this.mClickProxy;



        // With no click proxy set, a click is ignored rather than failing.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            // Any other source id matches no case and does nothing.
            switch(sourceId) {
                case 1: {

                    clickProxy.back();
                    break;
                }
                case 2: {

                    clickProxy.goVip();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vipStates.svipTips
        flag 1 (0x2L): vipStates.selGoods
        flag 2 (0x4L): vipStates
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
