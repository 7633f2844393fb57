/*
 * Connects the WxMoney screen to a WxMoneyStates object, a click proxy and a WxMoneySelectAdapter.
 * Four ObservableFields from the states (user money, payout style, submit list and notify flag)
 * are registered as local fields 0 to 3. Their changes come back through onFieldChange and set
 * bits 0x1 to 0x8; the three setters set 0x10, 0x20 and 0x40, and invalidateAll sets 0x80.
 * executeBindings copies the mask and reads only the fields whose masks match. It then shows the
 * withdrawable amount as a two-decimal number, toggles img1 and img2, and passes the adapter, list
 * and notify flag to the RecyclerView through RecyclerViewbindingAdapter. Six callbacks route taps
 * to the current click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.adapter.WxMoneySelectAdapter;
import com.template.cut.base.WxMoneySelectState;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.activity.WxMoneyActivity;
import com.template.cut.ui.activity.WxMoneyStates;
import com.template.cut.ui.fragment.OverFramentData;
import java.util.ArrayList;

public class ActivityWxMoneyBindingImpl extends ActivityWxMoneyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions, so mapBindings finds them by id
        // and places them in slots 1, 9 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wx_money_title, 1);
        sViewsWithIds.put(R.id.wx_money_select, 9);
        sViewsWithIds.put(R.id.layout_bottom, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView recordText;
    @NonNull
    private final TextView detailsText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityWxMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, numbered 0 to 16, covering every view indexed in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWxMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and must match the registration slots 0 to 3 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // backImage, recordText and detailsText are private because they only receive click
        // listeners.
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.titleMoneyText.setTag(null);
        this.recordText = (TextView) bindings[4];
        this.recordText.setTag(null);
        this.rmbText.setTag(null);
        this.moneyText.setTag(null);
        this.detailsText = (TextView) bindings[7];
        this.detailsText.setTag(null);
        this.cashType.setTag(null);
        this.img1.setTag(null);
        this.secondLayout.setTag(null);
        this.img2.setTag(null);
        this.recyclerView.setTag(null);
        this.Submit.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings (0x80, 0x91, 0x92, 0xc0,
                // 0xd4, 0xd8), so a full invalidate refreshes all views and re-registers all four
                // fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is routed to setStates and BR.adapter to setSelectAdapter; the variable ids
        // and setter names differ.
        if (BR.viewModel == variableId) {
            setStates((WxMoneyStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((WxMoneyActivity.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setSelectAdapter((WxMoneySelectAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable WxMoneyStates states) {
        this.mStates = states;
        synchronized(this) {
            // 0x10 is in the 0x91, 0x92, 0xd4 and 0xd8 masks, so a new states object makes the
            // next pass re-read and re-register all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable WxMoneyActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x20 is in no tested mask; the callbacks read mClickProxy only when tapped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setSelectAdapter(@Nullable WxMoneySelectAdapter selectAdapter) {
        this.mSelectAdapter = selectAdapter;
        synchronized(this) {
            // 0x40 is in the 0xc0, 0xd4 and 0xd8 masks, so a new adapter is attached and then
            // receives the current list and notify flag in the same pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 user money, 1 payout style, 2
        // submit list, 3 notify.
        switch (localFieldId) {
            case 0 :
                return onUserMoneyChange(fieldId);
            case 1 :
                return onToWxChange(fieldId);
            case 2 :
                return onSubmitChange(fieldId);
            case 3 :
                return onNotifyChange(fieldId);
        }
        return false;
    }
    private boolean onUserMoneyChange(int fieldId) {
        // Only BR._all marks a bit, and the same rule holds in the three handlers below; any other
        // field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToWxChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WxMoneyStates states = mStates;
        WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
        WxMoneySelectAdapter selectAdapter = mSelectAdapter;
        OverFramentData userMoneyValue = null;
        Integer canWithdrawValue = null;
        Boolean toWxValue = null;
        ArrayList<WxMoneySelectState> submitValue = null;
        Boolean notifyValue = null;

        // 0x91 is 0x80, 0x10 and 0x1 combined: a full invalidate, new states or a change to user
        // money.
        if ((dirtyFlags & 0x91L) != 0) {
                // read states.getUserMoney()
                ObservableField<OverFramentData> userMoney = null;
                if (states != null) {
                    userMoney = states.getUserMoney();
                }
                updateRegistration(0, userMoney);
                if (userMoney != null) {
                    userMoneyValue = userMoney.get();
                }
        }

        if ((dirtyFlags & 0x91L) != 0) {
                if (userMoneyValue != null) {
                    // canWithdrawValue stays null when there is no user money value, which the
                    // text below shows as "0.00".
                    canWithdrawValue = userMoneyValue.getCanWithdrawAmount();
                }
        }

        // 0x92 is 0x80, 0x10 and 0x2 combined, so this block runs on a full invalidate, new states
        // or a change to the payout style.
        if ((dirtyFlags & 0x92L) != 0) {
                // read states.getMoneyToUserStyle()
                ObservableField<Boolean> toWx = null;
                if (states != null) {
                    toWx = states.getMoneyToUserStyle();
                }
                updateRegistration(1, toWx);
                if (toWx != null) {
                    toWxValue = toWx.get();
                }
        }

        // 0xd4 also contains the adapter bit 0x40, so the list is read and submitted again
        // whenever the adapter changes.
        if ((dirtyFlags & 0xd4L) != 0) {
                // read states.getSubmit()
                ObservableField<ArrayList<WxMoneySelectState>> submit = null;
                if (states != null) {
                    submit = states.getSubmit();
                }
                updateRegistration(2, submit);
                if (submit != null) {
                    submitValue = submit.get();
                }
        }

        // 0xd8 likewise contains 0x40, so a new adapter also receives the current notify flag.
        if ((dirtyFlags & 0xd8L) != 0) {
                // read states.getNotify()
                ObservableField<Boolean> notify = null;
                if (states != null) {
                    notify = states.getNotify();
                }
                updateRegistration(3, notify);
                if (notify != null) {
                    notifyValue = notify.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.recordText.setOnClickListener(mCallback2);
            this.detailsText.setOnClickListener(mCallback3);
            // firstLayout (found by id in slot 9) and secondLayout get callbacks 4 and 5, which
            // choose between the two payout options.
            this.firstLayout.setOnClickListener(mCallback4);
            this.secondLayout.setOnClickListener(mCallback5);
            this.Submit.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The amount is divided by 100.0 and shown with two decimals: 12345 becomes "123.45".
            // Locale.US keeps the period as the decimal separator whatever the device locale, and
            // a null amount shows "0.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, canWithdrawValue == null ? "0.00" : String.format(java.util.Locale.US, "%.2f", canWithdrawValue / 100.0));
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // safeUnbox turns null into false, so with no value img2 is selected; img1 and img2
            // are always in opposite states.
            this.img1.setSelected(safeUnbox(toWxValue));
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.img2.setSelected(!safeUnbox(toWxValue));
        }
        // 0xc0 is the full-invalidate bit plus the adapter bit. A null adapter is skipped, so the
        // RecyclerView keeps whatever adapter it had.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (selectAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.recyclerView, selectAdapter);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            // submitValue is passed as is, including null when the states or the field is missing.
            RecyclerViewbindingAdapter.submitList(this.recyclerView, submitValue);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            // A null notify value is passed as false.
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.recyclerView, safeUnbox(notifyValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 to 6 match the order of construction; a tap with no click proxy set does nothing.
        switch(sourceId) {
            case 1: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goWxRecord();
                }
                break;
            }
            case 3: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goMoneyDetails();
                }
                break;
            }
            case 4: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectGetWx();
                }
                break;
            }
            case 5: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectGetAli();
                }
                break;
            }
            case 6: {
                WxMoneyActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.getMoney();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getUserMoney()
        flag 1 (0x2L): states.getMoneyToUserStyle()
        flag 2 (0x4L): states.getSubmit()
        flag 3 (0x8L): states.getNotify()
        flag 4 (0x10L): states
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): selectAdapter
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
