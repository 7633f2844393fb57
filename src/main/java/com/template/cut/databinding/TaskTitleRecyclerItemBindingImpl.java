/*
 * Binds one TaskBean to a group row: the task title goes to tvTaskName, and the bean's open flag
 * chooses the fold icon and whether the nested child list is shown. setTask sets dirty bit 0x1 and
 * requests a rebind, and executeBindings applies the values when 0x1 or the invalidate-all bit 0x2
 * is set. Only the open flag read at bind time counts. Toggling it on the same bean changes the
 * row only after setTask is called again or the binding is invalidated.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.R;

/**
 * One task group: its title row folds the lessons list open and shut.
 */
public class TaskTitleRecyclerItemBindingImpl extends TaskTitleRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_layout and iv_item_fold are located by view id into slots 1 and 3. That is why
        // only the root and slots 2 and 4 have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_item_fold, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TaskTitleRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0 is the root LinearLayout, slot 1 a ConstraintLayout, slot 2
        // a TextView, slot 3 an ImageView and slot 4 a RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskTitleRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTaskName.setTag(null);
        this.childRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit remains set, and it alone passes the 0x3 test in
                // executeBindings.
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
        // The layout variable dataBean is routed to setTask. Any other id returns false.
        if (BR.dataBean == variableId) {
            setTask((com.template.cut.base.TaskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable com.template.cut.base.TaskBean task) {
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the superclass is 0), so this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.TaskBean task = mTask;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null task counts as closed. For example, with a null task, open is false, so the
            // icon becomes icon_fold, the child list is GONE and the title text is cleared.
            boolean open = task != null && task.isOpen();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskName, task != null ? task.getTitle() : null);
            // An open task shows icon_unfold and a closed one shows icon_fold. The drawable id is
            // handed to the project's ImageViewBindingAdapter.setImgViewImg.
            com.template.cut.bind.ImageViewBindingAdapter.setImgViewImg(this.ivItemFold, open ? R.drawable.icon_unfold : R.drawable.icon_fold);
            // GONE, not INVISIBLE, so a closed group takes no space for its child list.
            this.childRecycler.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
