/*
 * Binds the white-cut activity layout. Static tables place the included title layout in slot 1 and
 * two id views in slots 2 and 3, and the constructor casts those slots into fields, links the
 * title's back click to a callback, and invalidates everything. Bits in mDirtyFlags record what
 * changed, and executeBindings takes them and clears them under the lock. On a full invalidate it
 * pushes the click callback and a fixed title string into the included title binding. A back click
 * reaches _internalCallbackOnClick, which calls whatever click proxy is set at that moment.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;
import com.template.cut.ui.activity.WhiteCutActivity;

public class WhiteCutActivityBindingImpl extends WhiteCutActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root, 1 the included title, and 2 and 3 the indicator and
        // pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_white_cut, 2);
        sViewsWithIds.put(R.id.vp_white_cut, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public WhiteCutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WhiteCutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included title binding is that field,
        // reported back to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first executeBindings applies the title text and the
        // click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // invalidate-all bit.
                mDirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.template.cut.BR.whiteCutClick == variableId) {
            setClickProxy((com.template.cut.ui.activity.WhiteCutActivity.ClickProxy) variable);
        }
        else if (com.template.cut.BR.whiteCutVm == variableId) {
            setViewModel((com.template.cut.ui.activity.WhiteCutViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.WhiteCutActivity.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 marks the click proxy, and executeBindings only tests 0x8; the new proxy is
            // used because the click handler reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.template.cut.BR.whiteCutClick);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.template.cut.ui.activity.WhiteCutViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title binding the same lifecycle owner.
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id reports no change.
                return onTitleChanged((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(com.template.cut.databinding.IncludeBaseTitleBinding ViewBaseTitle, int fieldId) {
        switch (fieldId) {
            case com.template.cut.BR.baseTitle: {
                synchronized(this) {
                    // Bit 0x1 marks a change of the title's baseTitle property, and returning true
                    // reports that this binding is now dirty.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x8, so this block runs; if only setClickProxy ran
        // since the last pass, the flags are 0x2 and it is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.baseTitle.setClickBack(mCallback1);
            this.baseTitle.setTitle("小白剪辑");
        }
        // Runs the included binding's pending work after its inputs have been set above.
        executeBindingsOn(baseTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        // Read into a local so the null check and the call use the same proxy; with no proxy set,
        // the click does nothing. The callback id is not checked.
        WhiteCutActivity.ClickProxy clickProxy = this.clickProxy;
        // clickProxy.back()
        boolean clickProxyBackJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyBackJavaLangObjectNull) {
            clickProxy.back();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
