/*
 * Fills a course row from a CourseBean: the cover URL goes into coverImage through Glide, and the
 * title, description and getNewIncome go into three text views. One more view, a
 * LinearLayoutCompat, is found by its id instead of a binding tag, and is never written here. The
 * dirty bits follow the same scheme as the other rows: 0x1 for setCourse and 0x2 for a full
 * rebind, with executeBindings redrawing on either.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.R;

/**
 * Binds one course row from the bound CourseBean: cover, title, description and income; the adapter
 * lights the difficulty stars itself.
 */
public class ItemCourse2BindingImpl extends ItemCourse2Binding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map tells mapBindings to put the view with id item_course_startNumber at index 4,
        // so it is found by id even though it has no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_course_startNumber, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCourse2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, indices 1 to 3 and 5 come from binding tags, and index 4
        // comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCourse2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the id-mapped LinearLayoutCompat. The other slots are tagged views,
        // passed in the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-mapped view at index 4 is not cleared here, because it carried no binding tag.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The first full pass leaves all four bound views empty until a course is set.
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
        if (BR.item == variableId) {
            // Only BR.item is accepted, and the object must be a CourseBean or the cast throws.
            setCourse((com.template.cut.base.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.template.cut.base.CourseBean Course) {
        // Stored before the dirty bit is set, so the scheduled executeBindings reads this course.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Read once, so all four values come from the same course.
        com.template.cut.base.CourseBean course = this.mCourse;
        // Either the course bit 0x1 or the full-rebind bit 0x2 runs this block; a null course
        // sends null to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String title = null;
            java.lang.String desc = null;
            java.lang.String income = null;
            if (course != null) {
                cover = course.getCover();
                title = course.getTitle();
                desc = course.getDesc();
                // getNewIncome is shown as it is returned, with no prefix or formatting added
                // here; null clears the footer.
                income = course.getNewIncome();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, income);
        }
    }
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
