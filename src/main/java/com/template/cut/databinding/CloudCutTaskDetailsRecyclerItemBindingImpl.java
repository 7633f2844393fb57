/*
 * Binds one row of the task details list. setItemBean stores a CloudCutTaskDetailsItemBean and
 * requests a rebind, and executeBindings writes the bean's title and content into the two text
 * views. Nothing inside the bean is observed, so a change to a bean that is already set appears
 * only after setItemBean is called again.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.R;
import com.template.cut.base.CloudCutTaskDetailsItemBean;

public class CloudCutTaskDetailsRecyclerItemBindingImpl extends CloudCutTaskDetailsRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id. The three slots are the root and
        // the two text views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CloudCutTaskDetailsRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CloudCutTaskDetailsRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.levelView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it is part of the 0x3 mask used by every block.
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
        if (BR.itemBean == variableId) {
            setItemBean((CloudCutTaskDetailsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable CloudCutTaskDetailsItemBean itemBean) {
        this.mItemBean = itemBean;
        synchronized(this) {
            // 0x1 marks that a new item bean was set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        CloudCutTaskDetailsItemBean itemBean = mItemBean;
        String titleValue = null;
        String contentValue = null;

        // 0x3 is the item bean 0x1 plus the full rebind 0x2, and either one rereads both texts. A
        // null bean leaves both values null, which clears the row's text.
        if ((dirtyFlags & 0x3L) != 0) {
                // read itemBean.getTitle()
                if (itemBean != null) {
                    titleValue = itemBean.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read itemBean.getContent()
                if (itemBean != null) {
                    contentValue = itemBean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The bean's title goes to levelView and its content goes to countView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, titleValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, contentValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
