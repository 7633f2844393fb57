/*
 * Binds the withdrawal screen, whose root includes the shared title bar layout, and routes clicks
 * from three views to the activity's ClickProxy. Each listener carries a fixed source id, and
 * _internalCallbackOnClick reads the current mClickProxy at click time and calls the matching
 * method, or does nothing if there is no proxy. The back callback, the two click listeners and the
 * title are applied only when invalidateAll's 0x4 bit is set. Invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to the nested title bar binding.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.ui.cloudcut.CloudCutWithdrawalActivity;
import com.template.cut.ui.cloudcut.CloudCutWithdrawalViewModel;

public class CloudCutWithdrawalActivityBindingImpl extends CloudCutWithdrawalActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots. The include entry puts the include_base_title layout's
        // binding into slot 1 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final TextView submitText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CloudCutWithdrawalActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CloudCutWithdrawalActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar (slot 1) and tvMoney (slot 2) go to the base class. The details and submit
        // texts (slots 3 and 4) are kept as private fields below.
        super(bindingComponent, root, 0
            , (IncludeBaseTitleBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its rebinds run inside this binding's
        // passes.
        setContainedBinding(this.titleBar);
        this.tvMoney.setTag(null);
        this.detailsText = (TextView) bindings[3];
        this.detailsText.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is tested in executeBindings, so the view model and click proxy
                // setters request a pass that reattaches nothing. The handlers read mClickProxy
                // when clicked, so this does not matter.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included title bar so it rebinds too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the title bar still has unapplied bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids here are cloudCutWithdrawalVm and cloudCutWithdrawalClick, not vm and
        // click; binding through the wrong ids returns false.
        if (BR.cloudCutWithdrawalVm == variableId) {
            setViewModel((CloudCutWithdrawalViewModel) variable);
        }
        else if (BR.cloudCutWithdrawalClick == variableId) {
            setClickProxy((CloudCutWithdrawalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CloudCutWithdrawalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cloudCutWithdrawalVm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CloudCutWithdrawalActivity.ClickProxy clickProxy) {
        // A new proxy takes effect at the next click without rebinding, because each handler reads
        // the field then.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cloudCutWithdrawalClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the included title bar the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudCutWithdrawalViewModel viewModel = mViewModel;
        CloudCutWithdrawalActivity.ClickProxy clickProxy = mClickProxy;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs after invalidateAll only, so the listeners and the title are set on the first
            // pass and on any later full invalidation.
            this.titleBar.setClickBack(mCallback1);
            this.detailsText.setOnClickListener(mCallback2);
            this.submitText.setOnClickListener(mCallback3);
            // A fixed title string, not taken from the view model.
            this.titleBar.setTitle("提现");
        }
        // Applies the title bar's pending bindings after its setters above, so the title and back
        // callback appear in this same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A null proxy makes the click a no-op.
                CloudCutWithdrawalActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                CloudCutWithdrawalActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // The details text opens toWithdrawalDetails, and the submit text below calls
                    // toWithdrawal; neither passes an argument.
                    clickProxy.toWithdrawalDetails();
                }
                break;
            }
            case 3: {
                CloudCutWithdrawalActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toWithdrawal();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
