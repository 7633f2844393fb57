/*
 * Shows a title from the view model and sends two button taps to a click proxy, keeping the title
 * in step with an observable field. The constructor maps four views, all kept privately, creates
 * two OnClickListeners and marks everything dirty. executeBindings reads the title through the
 * view model, registers for changes on that field, and sets the text, attaching the listeners only
 * on a full rebind. When the field changes later, onFieldChange marks the title bit so the next
 * pass re-reads it. Taps arrive at _internalCallbackOnClick, which calls refuse or agree by
 * listener id.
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
 * Binds the two-choice dialog: the title follows the view model; cancel and confirm go to the ClickProxy.
 */
public class DialogdoublefunctionBindingImpl extends DialogdoublefunctionBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds the four views from their binding tags
     * alone.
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
     * The three TextViews are the title (mboundView1) and the two buttons, mboundView2 for refuse
     * and mboundView3 for agree.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogdoublefunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives slot 0 for the root and slots 1 to 3 for the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogdoublefunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which holds the view model's title
        // field once executeBindings registers it.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Listener ids 1 and 2 map to refuse and agree in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. The mask 0xb in executeBindings includes it, so this
            // both re-reads the title and re-attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the four bits is set, whether from a setter, a title change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A wrong-typed value under a declared
        // id fails the cast.
        if (BR.functionViewModel == variableId) {
            setViewModel((com.template.cut.dialog.DialogFunctionViewModel) variable);
        }
        else if (BR.functionClickProxy == variableId) {
            setClickProxy((com.template.cut.dialog.DoubleFunctionDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.dialog.DialogFunctionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch getTitle() from the new view model and move the
            // observation to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.functionViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.dialog.DoubleFunctionDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 is outside the mask 0xb, so a proxy change alone does not touch the title or
            // the listeners. Taps still reach the new proxy, since the callback reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.functionClickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, and any other slot returns false,
        // meaning nothing changed.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // An ObservableField reports its whole value changing, which arrives as BR._all. Any other
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed. The flags then hold 0x1, and
            // 0x1 & 0xb is not 0, so the text is refreshed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a change during the view
            // updates sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.dialog.DialogFunctionViewModel viewModel = this.viewModel;
        com.template.cut.dialog.DoubleFunctionDialog.ClickProxy clickProxy = this.clickProxy;
        // The title stays null if there is no view model or it returns no field. That null is what
        // gets passed to setText.
        java.lang.String title = null;

        // 0xb is 0x1, 0x2 and 0x8 together: a title change, a new view model, or a full rebind.
        // For example, after setViewModel the flags are 0x2, which passes this test, while after
        // setClickProxy alone they are 0x4, which does not.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> titleField = viewModel != null ? viewModel.getTitle() : null;
            // Slot 0 is re-pointed at the current field on every pass through here, or released
            // when the field is null, so changes from an old view model's field no longer arrive.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
        }
        // This uses the same mask as the read above, so the text is only set when the title was
        // actually recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // The listeners are attached only on a full rebind, and they never change afterwards
        // because the proxy is looked up per tap.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so a concurrent setClickProxy cannot switch it
        // mid-call. Without a proxy, both buttons do nothing.
        com.template.cut.dialog.DoubleFunctionDialog.ClickProxy clickProxyLocal = this.clickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.refuse();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.agree();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
