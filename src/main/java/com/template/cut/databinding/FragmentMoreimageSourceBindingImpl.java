/*
 * Keeps the image grid in step with its states, adapter and click proxy. The states' submit list
 * is the only observed value, registered as local field 0. Its change callback and the three
 * setters set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those
 * bits, then attaches the adapter and hands the current list to the RecyclerView. A click on the
 * download view goes through _internalCallbackOnClick to the ClickProxy present at click time.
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
 * Binds the image tab of the material screen: the grid shows the states' submit list through the adapter,
 * the download button goes to ClickProxy.download.
 */
public class FragmentMoreimageSourceBindingImpl extends FragmentMoreimageSourceBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three views come from binding tags, which is why
        // mapBindings gets three slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMoreimageSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMoreimageSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, submit, with id 0; bindings[2] becomes the inherited textView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 remains, and every mask below includes it, so the next pass sets the
            // adapter, the list and the listener.
            mDirtyFlags = 0x10L;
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
        // Variable ids here are moreImageStatesId, moreImageClickProxyId and adapterId; any other
        // id returns false.
        if (BR.moreImageStatesId == variableId) {
            setStates((com.template.cut.ui.fragment.SourceMoreImageStates) variable);
        }
        else if (BR.moreImageClickProxyId == variableId) {
            setClickProxy((com.template.cut.ui.fragment.SourceMoreImageFragment.ClickProxy) variable);
        }
        else if (BR.adapterId == variableId) {
            setMoreImageAdapter((com.template.cut.adapter.MoreImageAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable com.template.cut.ui.fragment.SourceMoreImageStates States) {
        this.states = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moreImageStatesId);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.SourceMoreImageFragment.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // No mask tests 0x4 by itself; the click reads clickProxy when it happens, so no view
            // needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moreImageClickProxyId);
        super.requestRebind();
    }
    public void setMoreImageAdapter(@Nullable com.template.cut.adapter.MoreImageAdapter MoreImageAdapter) {
        this.moreImageAdapter = MoreImageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapterId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSubmitChange(fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1; any other field id returns false.
     */
    private boolean onSubmitChange(int fieldId) {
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
        // Read and reset under the lock, so a change made during the pass stays flagged for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.SourceMoreImageStates states = this.states;
        com.template.cut.ui.fragment.SourceMoreImageFragment.ClickProxy clickProxy = this.clickProxy;
        com.template.cut.adapter.MoreImageAdapter moreImageAdapter = this.moreImageAdapter;
        java.util.List<com.template.cut.ui.fragment.MoreImageData> submit = null;

        // 0x13 covers a full rebind, a new states object or a submit change. Slot 0 is
        // re-registered on the current states' field, and submit stays null when there is none.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.ObservableField<java.util.List<com.template.cut.ui.fragment.MoreImageData>> submitField = states != null ? states.getSubmit() : null;
            updateRegistration(0, submitField);
            if (submitField != null) {
                submit = submitField.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 covers a full rebind or a new adapter. A null adapter skips the call, leaving
            // the view's earlier adapter in place. This block runs before submitList, so a list
            // delivered in the same pass as a new adapter arrives after that adapter is attached.
            if (moreImageAdapter != null) {
                com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.mboundView1, moreImageAdapter);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Called even with a null list, for example when states is null.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.mboundView1, submit);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, since it depends on no variable.
            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no proxy set, a click does nothing.
        com.template.cut.ui.fragment.SourceMoreImageFragment.ClickProxy clickProxyLocal = this.clickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.download();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.getSubmit()
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): moreImageAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
