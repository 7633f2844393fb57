/*
 * Binds a layout whose root is a RecyclerView to an adapter and to a request object that exposes
 * its list as LiveData. The setters store a value, OR one bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the RecyclerView through RecyclerViewbindingAdapter. While binding, the
 * submit LiveData is registered in observer slot 0, so a new list value reaches onFieldChange,
 * sets bit 0x1 and is resubmitted on the next pass.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDistrDataBindingImpl extends FragmentDistrDataBinding {

    /**
     * Both are null, so mapBindings finds views only through their binding tags, with no included
     * layouts and no id-only views.
     */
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
    public final androidx.recyclerview.widget.RecyclerView mboundView0;

    public FragmentDistrDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 gives a one-element array; slot 0 holds the root RecyclerView that the next
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentDistrDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both the adapter and the
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8, which both masks in
                // executeBindings (0xd and 0xa) include, so the next pass rebinds everything.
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
        // Returns false for an id this layout does not declare; a value of the wrong type fails
        // its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.DistriViewDataAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            // The viewModel id is routed to setRequest, which stores the value in mDataRequest.
            setRequest((com.template.cut.ui.fragment.DistrFragmentDataRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.template.cut.ui.fragment.DistrFragmentDataRequest Request) {
        // Only the reference and bit 0x4 change here; the LiveData inside is read and registered
        // on the next executeBindings.
        this.mDataRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataRequest);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.template.cut.adapter.DistriViewDataAdapter Adapter) {
        this.mDataAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the submit LiveData registered in executeBindings; any other slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties bit 0x1; a return of true asks for a
     * rebind.
     */
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>> Data, int fieldId) {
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
        // Copying and zeroing under the lock means a setter running during the pass sets fresh
        // bits for the next pass instead of having them cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.adapter.DistriViewDataAdapter dataAdapter = this.mDataAdapter;
        com.template.cut.ui.fragment.DistrFragmentDataRequest dataRequest = this.mDataRequest;
        java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates> dataRequestSubmitGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.template.cut.ui.fragment.DistrDataStates>> dataRequestSubmit = null;

        // 0xd is 0x1 (list value changed), 0x4 (request replaced) or 0x8 (full invalidate); for
        // example, a call to setAdapter alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (dataRequest != null) {
                    // read dataRequest.submit
                    dataRequestSubmit = dataRequest.getSubmit();
                }
                // Runs even with a null LiveData, so a previous request's LiveData stops being
                // observed in slot 0.
                updateLiveDataRegistration(0, dataRequestSubmit);


                if (dataRequestSubmit != null) {
                    // read dataRequest.submit.getValue()
                    dataRequestSubmitGetValue = dataRequestSubmit.getValue();
                }
        }
        // 0xa is 0x2 (adapter set) or 0x8; a list change alone (0x1) leaves the adapter untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.mboundView0, dataAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null when the request, its LiveData or the LiveData's value is missing.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.mboundView0, dataRequestSubmitGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): dataAdapter
        flag 2 (0x4L): dataRequest
        flag 3 (0x8L): null
    flag mapping end*/
}
