/*
 * Holds the five views of one course row and the course they show. A subclass supplies setCourse,
 * which stores the course and schedules the views to be refilled from it. The views are fixed when
 * the object is built, so over a row's life only the bound course changes.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.MaterialCollegeCourseBean;

/**
 * One course or material of a list: cover, title, subtitle, current and original price.
 */
public abstract class MaterialRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivMaterialPic;

    @NonNull
    public final TextView tvMaterialTitle;

    @NonNull
    public final TextView tvMaterialSubtitle;

    @NonNull
    public final TextView tvMaterialActualPrice;

    @NonNull
    public final TextView tvMaterialOriginalPrice;

    /**
     * Written only by the subclass's setCourse, and read back both by getCourse and by the
     * subclass when it fills the views.
     */
    @Bindable
    protected MaterialCollegeCourseBean mCourse;

    protected MaterialRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivMaterialPic, TextView tvMaterialTitle, TextView tvMaterialSubtitle, TextView tvMaterialActualPrice, TextView tvMaterialOriginalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMaterialPic = ivMaterialPic;
        this.tvMaterialTitle = tvMaterialTitle;
        this.tvMaterialSubtitle = tvMaterialSubtitle;
        this.tvMaterialActualPrice = tvMaterialActualPrice;
        this.tvMaterialOriginalPrice = tvMaterialOriginalPrice;
    }

    /**
     * Null is accepted; each of the five views then receives null in place of the course's value.
     */
    public abstract void setCourse(@Nullable MaterialCollegeCourseBean course);

    @Nullable
    public MaterialCollegeCourseBean getCourse() {
        return mCourse;
    }
}
