/*
 * Fills one course row from a MaterialCollegeCourseBean, driven by a two-bit dirty mask. setCourse
 * or invalidateAll sets a bit and asks for a rebind. executeBindings then takes and clears the
 * mask under the lock, and if either bit is set it pushes cover, title, subtitle and both prices
 * into the views. Nothing inside the bean is observed, so edits to it show only after setCourse or
 * invalidateAll runs again.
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
 * Binds a MaterialCollegeCourseBean into the row.
 */
public class MaterialRecyclerItemBindingImpl extends MaterialRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so slots
        // 1 to 5 become the constructor's view arguments in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_material_pic, 1);
        sViewsWithIds.put(R.id.tv_material_title, 2);
        sViewsWithIds.put(R.id.tv_material_subtitle, 3);
        sViewsWithIds.put(R.id.tv_material_actual_price, 4);
        sViewsWithIds.put(R.id.tv_material_original_price, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MaterialRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MaterialRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, which still passes the 0x3 test in executeBindings, so the first pass
        // fills the views before any course is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.courseBean == variableId) {
            setCourse((com.template.cut.base.MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable com.template.cut.base.MaterialCollegeCourseBean course) {
        this.mCourse = course;
        synchronized(this) {
            // Bit 0x1 marks the course as changed. It is ORed in, so a pending 0x2 survives and
            // one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding registers no observed fields (local field count 0), so no
        // field change can reach it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.MaterialCollegeCourseBean course = mCourse;
        // 0x3 covers both the course bit and the full-refresh bit. After setCourse the mask is
        // 0x1, and 0x1 & 0x3 = 1, so all five views are rewritten together. A null course sends
        // null to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.ivMaterialPic, course != null ? course.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialTitle, course != null ? course.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialSubtitle, course != null ? course.getSubtitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialActualPrice, course != null ? course.getActualPrice() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialOriginalPrice, course != null ? course.getOriginalPrice() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
