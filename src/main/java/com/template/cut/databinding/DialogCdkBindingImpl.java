/*
 * Drives the CDK dialog from a CdkStates holder and a CdkDialog.ClickProxy. The only observed
 * value is the ObservableField<Boolean> returned by states.getShowService(). It is registered in
 * slot 0, so a change to it sets dirty bit 0x1 and leads to a rebind that shows or hides
 * cancelText. Three listeners, each carrying a source id, are attached on the full pass. Each tap
 * goes through _internalCallbackOnClick to whatever proxy is set at tap time. setStates sets bit
 * 0x2 and setClickProxy sets bit 0x4, and executeBindings consumes both.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.dialog.CdkDialog;
import com.template.cut.dialog.CdkStates;

public class DialogCdkBindingImpl extends DialogCdkBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id, so mapBindings finds every bound view through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogCdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 and five tagged children at 1 to 5. The casts below pick
        // them by slot, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one filled by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage.setTag(null);
        this.codeInput.setTag(null);
        this.confirmText.setTag(null);
        this.titleText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs after the listeners exist, so the pass it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both the 0x8 listener mask and the 0xb visibility mask, so
                // a full invalidation redoes every view update.
                mDirtyFlags = 0x8L;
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
        // The states arrive under BR.viewState and the proxy under BR.click. Any other id returns
        // false.
        if (BR.viewState == variableId) {
            setStates((CdkStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CdkDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable CdkStates states) {
        this.mStates = states;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so a new states object makes executeBindings
            // register its field again and recompute visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CdkDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, because tap handlers read mClickProxy
            // when they fire. A new proxy therefore needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the showService field registered in executeBindings.
            case 0 :
                return onShowServiceChange(fieldId);
        }
        return false;
    }
    private boolean onShowServiceChange(int fieldId) {
        // Only a whole-value notification (BR._all), which ObservableField sends on set, marks bit
        // 0x1. Other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CdkStates states = mStates;
        CdkDialog.ClickProxy clickProxy = mClickProxy;
        Boolean showServiceValue = null;

        // 0xb is bits 0x1, 0x2 and 0x8, meaning the field changed, the states object changed, or a
        // full invalidation happened.
        if ((dirtyFlags & 0xbL) != 0) {
                // read states.getShowService()
                ObservableField<Boolean> showService = null;
                if (states != null) {
                    showService = states.getShowService();
                }
                // Called even with null, so a field from an earlier states object is unregistered
                // and no longer triggers rebinds.
                updateRegistration(0, showService);
                if (showService != null) {
                    showServiceValue = showService.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener objects never change, so they are attached only on the full pass.
            this.closeImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.cancelText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null Boolean into false, so with no states, no field or no value,
            // cancelText is GONE. A field holding true makes it VISIBLE.
            this.cancelText.setVisibility(safeUnbox(showServiceValue) ? View.VISIBLE : View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids match the constructor: 1 is closeImage, 2 is titleText and 3 is cancelText. A
        // tap does nothing while no proxy is set.
        switch(sourceId) {
            case 1: {
                CdkDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                CdkDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.useCdk();
                }
                break;
            }
            case 3: {
                CdkDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toService();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getShowService()
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
