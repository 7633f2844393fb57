/*
 * Binds the friend details screen, whose only bound output is the included title bar. On a full
 * invalidation it sets the title text and a back handler on the child binding, then runs the
 * child's pending bindings. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the title binding so parent and child stay in step. The view model and adapter
 * variables are stored without marking any bit.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.R;

public class FriendDetailsActivityBindingImpl extends FriendDetailsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots: the include at root slot 0 puts the include_base_title binding at slot
        // 1, and the two id-only views take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_details, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
    }

    public FriendDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FriendDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the title binding, watched as local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation bit that executeBindings tests before
                // configuring the title bar.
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
        // A change still waiting in the title bar also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.DistriViewDataAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.FriendDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            // The click proxy has no setter; it is stored directly and read only when the back
            // button is tapped.
            this.mClick = (com.template.cut.ui.activity.FriendDetailsActivity.ClickProxy) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.FriendDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setAdapter(@Nullable com.template.cut.adapter.DistriViewDataAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(com.template.cut.databinding.IncludeBaseTitleBinding TitleBinding, int fieldId) {
        // Sets bit 0x1 on a whole-object change of the title binding; executeBindings tests only
        // bit 0x8.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means changes made during this pass start
            // another one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Title text and back handler are set only on a full pass, such as the first one
            // triggered by the constructor.
            titleBinding.setTitle("\u597d\u53cb\u660e\u7ec6");
            // The title bar's back button goes to the screen's ClickProxy.back().
            titleBinding.setClickBack(v -> {
                if (mClick != null) {
                    mClick.back();
                }
            });
        }
        // Always runs the title binding's own pending bindings, which include the values just set
        // on it.
        executeBindingsOn(titleBinding);
    }
    @Nullable
    private com.template.cut.ui.activity.FriendDetailsActivity.ClickProxy mClick;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
