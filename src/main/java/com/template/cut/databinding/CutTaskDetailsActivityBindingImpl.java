/*
 * Binds the task-details layout to a CutTaskDetailsViewModel and a click proxy, and nests a
 * binding for an included title bar. The observable task details drive the title, details and pio
 * text views. A full refresh also wires the back, copy-pio and sign-up clicks and sets the
 * included bar's title. Invalidation, pending-state checks, lifecycle owner and each binding pass
 * are all forwarded to the nested title binding, so the two stay in step. Clicks route by source
 * id to the current proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.base.CutTaskListBean;
import com.template.cut.ui.activity.CutTaskDetailsActivity;
import com.template.cut.ui.activity.CutTaskDetailsViewModel;
import com.youth.banner.Banner;

public class CutTaskDetailsActivityBindingImpl extends CutTaskDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the base title layout at slot 1 of a nine-slot bindings
        // array. No views are located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final TextView pioText;
    @NonNull
    private final TextView copyPioText;
    @NonNull
    private final TextView signUpText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CutTaskDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CutTaskDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked, slot 0 for the task details field. Banner and level list
        // come from slots 2 and 5.
        super(bindingComponent, root, 1
            , (Banner) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registering the included binding as contained ties it to this binding's rebinding.
        setContainedBinding(this.titleBinding);
        this.banner.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.detailsText = (TextView) bindings[4];
        this.detailsText.setTag(null);
        this.levelRecyclerView.setTag(null);
        this.pioText = (TextView) bindings[6];
        this.pioText.setTag(null);
        this.copyPioText = (TextView) bindings[7];
        this.copyPioText.setTag(null);
        this.signUpText = (TextView) bindings[8];
        this.signUpText.setTag(null);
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
                // 0x8 is the full-refresh bit and is part of mask 0xb. Invalidating the title
                // binding too ensures its title and back click are reapplied.
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts as pending for the screen.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CutTaskDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CutTaskDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CutTaskDetailsViewModel vm) {
        // Flag 0x2 falls in mask 0xb, so the task details field is re-read and re-registered
        // against the new model.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CutTaskDetailsActivity.ClickProxy clickProxy) {
        // Flag 0x4 is in no mask. The listeners read mClickProxy at click time, so the new proxy
        // applies without a view update.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTaskChange(fieldId);
        }
        return false;
    }
    private boolean onTaskChange(int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false.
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
            // The flags are snapshotted and cleared under the lock, so changes during the pass set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutTaskDetailsViewModel vm = mVm;
        CutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
        CutTaskListBean taskValue = null;
        String titleValue = null;
        String detailsValue = null;
        String pioValue = null;

        // 0xb is the task field (0x1), the view model (0x2) and a full refresh (0x8). With a null
        // model, task stays null and updateRegistration(0, null) drops any earlier listener.
        if ((dirtyFlags & 0xbL) != 0) {
                // read vm.getCutTaskDetails()
                ObservableField<CutTaskListBean> task = null;
                if (vm != null) {
                    task = vm.getCutTaskDetails();
                }
                // Registering slot 0 on the current field is what routes later changes into
                // onTaskChange.
                updateRegistration(0, task);
                if (task != null) {
                    taskValue = task.get();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                // With null task details, the title, details and pio values stay null and are
                // still passed to their text views.
                if (taskValue != null) {
                    titleValue = taskValue.getTitle();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                if (taskValue != null) {
                    detailsValue = taskValue.getDetails();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                if (taskValue != null) {
                    pioValue = taskValue.getPio();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full refresh, the back callback and the fixed title text are handed to the
            // included title binding rather than set on views directly.
            this.titleBinding.setClickBack(mCallback1);
            this.copyPioText.setOnClickListener(mCallback2);
            this.signUpText.setOnClickListener(mCallback3);
            this.titleBinding.setTitle("任务详情");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, detailsValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pioText, pioValue);
        }
        // This runs last so the values given to titleBinding above are applied to its views in the
        // same pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // If no proxy is set, a click does nothing. Case 1 is the title bar's back action.
        switch(sourceId) {
            case 1: {
                CutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                CutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyPio();
                }
                break;
            }
            case 3: {
                CutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.registrationTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getCutTaskDetails()
        flag 1 (0x2L): vm
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
