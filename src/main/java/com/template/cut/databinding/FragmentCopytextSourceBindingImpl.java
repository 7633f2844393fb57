/*
 * Shows a title string from a SourceCopyStates object and sends one button tap to a click proxy.
 * The constructor maps four views, keeps the title TextView privately, creates one
 * OnClickListener, and marks everything dirty. executeBindings reads the states' title LiveData,
 * registers it as local field 0, and sets the text. It attaches the listener only on a full
 * rebind. A later LiveData change reaches onFieldChange, which sets the title bit so the next pass
 * shows the new value. The tap lands in _internalCallbackOnClick, which forwards to copyText on
 * the proxy if one is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the copy-text tab of the material screen: the text follows the states' title LiveData, the copy
 * button goes to ClickProxy.copyText.
 */
public class FragmentCopytextSourceBindingImpl extends FragmentCopytextSourceBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds every view by its binding tag.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 shows the title. It is separate from copyText, the base-class view that receives
     * the listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCopytextSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slot 0 for the root, slot 1 for container, slot 2 for the title and
        // slot 3 for copyText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCopytextSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot for the title LiveData. copyText comes from slot 3
        // and container from slot 1, which is why they are passed out of order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.copyText.setTag(null);
        setRootTag(root);
        // The single listener carries id 1, which is the only case _internalCallbackOnClick
        // handles.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. It lies inside the mask 0xb, so the first pass sets the
            // text and attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, a title change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids this layout declares are accepted. For anything else the method returns
        // false without side effects.
        if (BR.copyStatesId == variableId) {
            setStates((com.template.cut.ui.fragment.SourceCopyStates) variable);
        }
        else if (BR.copyClickProxyId == variableId) {
            setClickProxy((com.template.cut.ui.fragment.SourceCopyTextFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable com.template.cut.ui.fragment.SourceCopyStates States) {
        this.states = States;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getTitle() on the new states and move the
            // registration to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.copyStatesId);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.SourceCopyTextFragment.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 is outside the mask 0xb, so a new proxy changes neither the text nor the
            // listener. The next tap still reaches it through the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.copyClickProxyId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // A LiveData change is delivered with BR._all. That sets 0x1, and returning true lets the
        // base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock so that a change that
            // arrives while the views update triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.SourceCopyStates states = this.states;
        com.template.cut.ui.fragment.SourceCopyTextFragment.ClickProxy clickProxy = this.clickProxy;
        // The title stays null when there are no states or no LiveData, and setText then receives
        // null.
        java.lang.String title = null;

        // 0xb is the title bit 0x1, the states bit 0x2 and the full-rebind bit 0x8. For example, a
        // LiveData update leaves 0x1, which passes, while setClickProxy alone leaves 0x4, which
        // does not.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> titleField = states != null ? states.getTitle() : null;
            // The registration follows whichever LiveData the current states return, or is dropped
            // when there is none. LiveData is observed only after a lifecycle owner is set on this
            // binding, otherwise the text keeps the value read in this pass.
            updateLiveDataRegistration(0, titleField);
            if (titleField != null) {
                // getValue returns null until the LiveData first holds a value, so the text starts
                // out null.
                title = titleField.getValue();
            }
        }
        // This uses the same mask as the read, so the text changes only when the title was
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // The listener is attached only on a full rebind, because it forwards to the current proxy
        // on every tap.
        if ((dirtyFlags & 0x8L) != 0) {
            this.copyText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so a tap uses one proxy throughout. A null proxy
        // means the tap does nothing.
        com.template.cut.ui.fragment.SourceCopyTextFragment.ClickProxy clickProxyLocal = this.clickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.copyText();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
