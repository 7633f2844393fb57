/*
 * Connects the tools tab layout to a ToolFragment.ClickProxy. Eight views get fixed click
 * listeners, each carrying a source id, and every click is routed through _internalCallbackOnClick
 * to one proxy method. Setters set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits, and only the full-rebind bit makes it
 * touch views. The proxy is read when a click happens, so replacing it needs no rebinding, and
 * with no proxy set every click does nothing.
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
 * Binds the tools tab: every entry goes to the ClickProxy; the screen fills the menu list itself.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding implements OnClickListener.Listener {

    /**
     * Both are null, so the layout has no included layouts and mapBindings finds only the views
     * marked for binding, none by plain id.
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
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The four shortcut views in slots 5 to 8 have no public field; they are held here only to
     * receive click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps ten slots: 0 is the root, 1 to 4 the banner and three cut views, 5 to 8 the shortcut
     * row and 9 the RecyclerView. The private constructor casts each slot to its view type, so a
     * view that changes slot in the layout breaks these casts.
     */
    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.openVipView.setTag(null);
        this.tvAutoCut.setTag(null);
        this.tvCustomCut.setTag(null);
        this.tvWhiteAutoCut.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Each listener's number is the sourceId that _internalCallbackOnClick switches on. It
        // must match the case for the view that executeBindings gives the listener to.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Replaces the all-ones start value with the full-rebind bit alone, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and it is the one bit executeBindings acts on, so a full
            // invalidation always reattaches all eight listeners.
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

    /**
     * Dispatches by BR id. It returns false for ids this layout does not declare, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.fragment.ToolStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.fragment.ToolFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.template.cut.ui.fragment.ToolStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a new vm alters no view. The rebind it
            // requests only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.template.cut.ui.fragment.ToolFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is not tested either. The new proxy takes effect through the click-time
            // read, not through rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout registers no observable fields and so no field change
        // can mark it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.ToolStates vm = this.mVm;
        com.template.cut.ui.fragment.ToolFragment.ClickProxy click = this.mClick;
        // Example: after construction the flags are 0x4, so the listeners are set. A later
        // setClick leaves 0x2, and 0x2 & 0x4 is zero, so no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.openVipView.setOnClickListener(mCallback1);
            this.tvAutoCut.setOnClickListener(mCallback2);
            this.tvCustomCut.setOnClickListener(mCallback3);
            this.tvWhiteAutoCut.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so a setClick on another thread between the null
        // check and the call cannot cause a null dereference.
        com.template.cut.ui.fragment.ToolFragment.ClickProxy clickLocal = this.mClick;
        switch(sourceId) {
            // Ids 1 to 4 are openVipView, tvAutoCut, tvCustomCut and tvWhiteAutoCut. Ids 5 to 8
            // are the four shortcut views, in the order their listeners were set.
            case 1:
                if (clickLocal != null) {
                    clickLocal.openVip();
                }
                break;
            case 2:
                if (clickLocal != null) {
                    clickLocal.autoCut();
                }
                break;
            case 3:
                if (clickLocal != null) {
                    clickLocal.customCut();
                }
                break;
            case 4:
                if (clickLocal != null) {
                    clickLocal.whiteAutoCut();
                }
                break;
            case 5:
                if (clickLocal != null) {
                    clickLocal.toPeascod();
                }
                break;
            case 6:
                if (clickLocal != null) {
                    clickLocal.aiTxt();
                }
                break;
            case 7:
                if (clickLocal != null) {
                    clickLocal.txtToImg();
                }
                break;
            case 8:
                if (clickLocal != null) {
                    clickLocal.userCorces();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
