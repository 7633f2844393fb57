/*
 * Attaches click listeners to the details text and the invite text of the team tab and forwards
 * taps to the current ClickProxy. No observable source is registered, so onFieldChange always
 * returns false and executeBindings acts only on the full-rebind bit 0x4. setVm and setClick store
 * their value, set bits 0x1 and 0x2 and request a rebind, but no view depends on those bits.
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
 * Binds the team tab: the details link and the invite button go to the ClickProxy; the screen fills the
 * amounts and the invitee list itself.
 */
public class FragmentTeamBindingImpl extends FragmentTeamBinding implements OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 7 tagged views: the root at 0 and the six named views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed sources, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags frees each view's tag slot once mapBindings has matched the view.
        this.mboundView0.setTag(null);
        this.groupMoney.setTag(null);
        this.groupMoneyYuan.setTag(null);
        this.detailText.setTag(null);
        this.tipText.setTag(null);
        this.recyclerView.setTag(null);
        this.inviteText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the one executeBindings tests, so the two listeners are attached on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Unknown ids return false so a caller can tell the variable was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.fragment.TeamViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.fragment.TeamFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.template.cut.ui.fragment.TeamViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.template.cut.ui.fragment.TeamFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.TeamViewModel vm = this.mVm;
        com.template.cut.ui.fragment.TeamFragment.ClickProxy click = this.mClick;
        // Listeners are attached once and do not change when the proxy does.
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailText.setOnClickListener(mCallback1);
            this.inviteText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so a proxy set after binding still receives taps; with null, taps are
        // ignored. Id 1 is the details text and id 2 the invite text.
        com.template.cut.ui.fragment.TeamFragment.ClickProxy clickLocal = this.mClick;
        switch(sourceId) {
            case 1:
                if (clickLocal != null) {
                    clickLocal.goToDetail();
                }
                break;
            case 2:
                if (clickLocal != null) {
                    clickLocal.goToInvite();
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
