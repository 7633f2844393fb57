/*
 * Binds one list row to a CloudCutTaskResultBean: the bean's cover URL goes to the image view
 * through ImageViewBindingAdapter.glideUrls, and its formatted audio status goes to countView as
 * text. setResultBean and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes the values to the
 * views. A null bean still binds, passing null to both views.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.CloudCutTaskResultBean;
import com.template.cut.bind.ImageViewBindingAdapter;

public class CloudCutUserWorkRecyclerItemBindingImpl extends CloudCutUserWorkRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array so mapBindings can find views that carry no
        // binding tag. The slot numbers must match the casts in the private constructor: slot 1 is
        // the cover and slot 3 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_cover, 1);
        sViewsWithIds.put(R.id.tv_item_title, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CloudCutUserWorkRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 5-slot array, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CloudCutUserWorkRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root container. Clearing the tags removes the layout's binding markers, so
        // later lookups by tag do not see them; setRootTag then ties this binding to the root
        // view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countView.setTag(null);
        this.levelView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the cover and status, even when
        // no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough because every branch in
                // executeBindings tests the mask 0x3, which covers both the bean bit and this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than resultBean, so a caller can tell that the variable
        // was not taken.
        if (BR.resultBean == variableId) {
            setResultBean((CloudCutTaskResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultBean(@Nullable CloudCutTaskResultBean resultBean) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new bean.
        this.mResultBean = resultBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the bean never triggers a
        // rebind; only a new call to setResultBean does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass raises a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudCutTaskResultBean resultBean = mResultBean;
        String coverValue = null;
        String statusValue = null;

        // Example: after setResultBean alone the flags are 0x1, and 0x1 & 0x3 = 1, so the cover is
        // read; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // read resultBean.getCover()
                if (resultBean != null) {
                    coverValue = resultBean.getCover();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read resultBean.getFormatAudioStatus()
                if (resultBean != null) {
                    statusValue = resultBean.getFormatAudioStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.coverView, coverValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, statusValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
