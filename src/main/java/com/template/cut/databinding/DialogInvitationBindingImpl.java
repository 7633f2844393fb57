/*
 * Wires the invitation-code dialog to an InvitationStates holder and an
 * InvitationCodeDialog.ClickProxy. No value is read from the states into the views. The binding
 * only writes back, through a TextWatcher on codeInput that copies every edit into
 * states.getCodeEditText(). Taps on closeImage and titleText go through id-tagged listeners to the
 * proxy's back and agree. The listeners and the watcher are attached on a pass with bit 0x4. Bits
 * 0x1 and 0x2 from the setters match no update, because the watcher and tap handlers read the
 * current fields when they fire.
 */
package com.template.cut.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.dialog.InvitationCodeDialog;
import com.template.cut.dialog.InvitationStates;

public class DialogInvitationBindingImpl extends DialogInvitationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Built in the constructor with id 2, so taps on titleText reach the agree case of the
     * dispatch method.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // the typed text goes back into the states
    private final TextWatcher mEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // mStates is read at each edit, so text typed before setStates is dropped. After a new
            // states object is set, edits go to the new one. The whole text is sent every time, so
            // typing a third character sends all three.
            InvitationStates owner = mStates;
            if (owner != null) {
                owner.getCodeEditText().setValue(s.toString());
            }
        }
    };

    public DialogInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 and four tagged children at 1 to 4. The casts below pick
        // them by slot, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage.setTag(null);
        this.codeInput.setTag(null);
        this.confirmText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both listeners exist, so the pass it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings checks, so the full pass is the only one
                // that touches views.
                mDirtyFlags = 0x4L;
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
        // The states arrive under BR.invitationStates and the proxy under BR.invitationClick. Any
        // other id returns false.
        if (BR.invitationStates == variableId) {
            setStates((InvitationStates) variable);
        }
        else if (BR.invitationClick == variableId) {
            setClickProxy((InvitationCodeDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable InvitationStates states) {
        this.mStates = states;
        synchronized(this) {
            // Only records the change. Since no view reads the states, the rebind it requests
            // updates nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invitationStates);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable InvitationCodeDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invitationClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever causes a rebind.
        switch (localFieldId) {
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
        InvitationStates states = mStates;
        InvitationCodeDialog.ClickProxy clickProxy = mClickProxy;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.codeInput.addTextChangedListener(mEditTextWatcher);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is closeImage (back) and id 2 is titleText (agree). A tap does nothing while no
        // proxy is set.
        switch(sourceId) {
            case 1: {
                InvitationCodeDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                InvitationCodeDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.agree();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
