/*
 * Binds the question screen layout, which has no data-driven views. The constructor locates the
 * five id'd views and hands them to the base class. It then calls invalidateAll, which sets a
 * dirty bit and requests a rebind. executeBindings only clears that bit, so hasPendingBindings
 * stays true from construction until the first rebind runs. The view model can be set through
 * setVariable, but it is only stored.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;
import com.template.cut.ui.activity.QuestionViewModel;

@SuppressWarnings("unchecked")
public class QuestionActivityBindingImpl extends QuestionActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills, with slot 0
        // being the root; the constructor reads slots 1 to 5 back by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_help_title, 1);
        sViewsWithIds.put(R.id.iv_consult_teacher, 2);
        sViewsWithIds.put(R.id.tl_help_category, 3);
        sViewsWithIds.put(R.id.vp_help, 4);
        sViewsWithIds.put(R.id.tv_consult_teacher, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with the
     * single "null" flag 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuestionActivityBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
        // Six slots: the root plus the five id'd views registered in sViewsWithIds.
        this(boundComponent, root, mapBindings(boundComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public QuestionActivityBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, so onFieldChange is never expected to
        // fire.
        super(boundComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.norbevex.basal.widget.CenterTextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind
                // flag.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuestionViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no view
        // reads from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all this rebind does, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
