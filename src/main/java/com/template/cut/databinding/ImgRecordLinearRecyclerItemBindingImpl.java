/*
 * Moves the fields of a bound AiImgTaskBean into one image and three text views of a list row.
 * setTaskBean stores the bean, sets bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the flags, and if either the bean bit or the full-rebind bit 0x2 is set, it writes the
 * image URL, description, style title and creation time. A null bean pushes null into every view.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one row of the AI image records from the bound AiImgTaskBean: image, description, style and time.
 */
public class ImgRecordLinearRecyclerItemBindingImpl extends ImgRecordLinearRecyclerItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImgRecordLinearRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views, indices 0 to 4, all found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImgRecordLinearRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // The first pass runs even before a bean is set, so a fresh row starts with its views set
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; 0x1 is kept for the bean. This replaces the all-ones
            // starting value.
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
        // The variable id is BR.item, not a name tied to the bean type. An object of another class
        // passed under BR.item fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setTaskBean((com.template.cut.base.AiImgTaskBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskBean(@Nullable com.template.cut.base.AiImgTaskBean TaskBean) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads this.taskBean after taking the flags, sees the new bean.
        this.taskBean = TaskBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the BR.item property first. The views themselves change only when
        // the requested executeBindings runs.
        notifyPropertyChanged(BR.item);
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
            mDirtyFlags = 0;
        }
        // Read once into a local so all four views are filled from the same bean, even if
        // setTaskBean runs during the pass.
        com.template.cut.base.AiImgTaskBean taskBean = this.taskBean;
        // Mask 0x3 covers both bits. For example, after only setTaskBean the flags are 0x1; 0x1 &
        // 0x3 is non-zero, so all four views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String taskBeanImage = null;
            java.lang.String taskBeanDescription = null;
            java.lang.String taskBeanStyle = null;
            java.lang.String taskBeanCreateTime = null;
            if (taskBean != null) {
                taskBeanImage = taskBean.getImage();
                taskBeanDescription = taskBean.getDescription();
                // A missing style gives null instead of throwing, so the subtitle view is simply
                // cleared.
                taskBeanStyle = taskBean.getStyle() != null ? taskBean.getStyle().getTitle() : null;
                taskBeanCreateTime = taskBean.getCreateTime();
            }
            // The image URL goes through the app's Glide helper; it is null when no bean is bound.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.imageView, taskBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskBeanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, taskBeanStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, taskBeanCreateTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskBean
        flag 1 (0x2L): null
    flag mapping end*/
}
