/*
 * Fills one sample row from a ClassificationIdList. The base class receives the six captured
 * views, including the root ConstraintLayout. setClassificationIds marks a dirty bit and schedules
 * executeBindings. That method reads the values once and writes the avatar, three texts and the
 * icon's selected state. The avatar comes through the nested dubber, which may be absent. When no
 * item is bound, every view is cleared.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one sample row of the dubbing details from the bound ClassificationIdList: the dubber's avatar,
 * the title, the text, the duration and the playing state.
 */
public class ItemDubbingDetailsSelectBindingImpl extends ItemDubbingDetailsSelectBinding {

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

    public ItemDubbingDetailsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with the root at 0. Every view is found by its binding tag, so no id map is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDubbingDetailsSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order.
        // Reordering them changes which view each field holds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.coverView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass fills
        // the row.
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
        // The variable is registered as item; any other id returns false.
        if (BR.item == variableId) {
            setClassificationIds((com.template.cut.base.ClassificationIdList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassificationIds(@Nullable com.template.cut.base.ClassificationIdList ClassificationIds) {
        this.mClassificationIds = ClassificationIds;
        synchronized(this) {
            // Bit 0x1 records the new list item. The rebind is only scheduled here, not run.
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
        // The field is read once into a local, so the whole pass works on one object even if the
        // setter runs meanwhile.
        com.template.cut.base.ClassificationIdList classificationIds = this.mClassificationIds;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String avatar = null;
            java.lang.String title = null;
            java.lang.String text = null;
            java.lang.String duration = null;
            boolean play = false;
            if (classificationIds != null) {
                // A null dubber gives a null avatar instead of failing. The null check and the
                // read are two separate getDubber calls.
                avatar = classificationIds.getDubber() != null ? classificationIds.getDubber().getAvatar() : null;
                title = classificationIds.getTitle();
                text = classificationIds.getText();
                // The duration gets an s suffix, so a duration of 15 shows as 15s. This string is
                // built only when an item is bound, so an empty row shows no duration text.
                duration = classificationIds.getDuration() + "s";
                play = classificationIds.getPlay();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.coverView, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, duration);
            // The play state appears only as the icon's selected state, which is false when
            // nothing is bound.
            this.iconView.setSelected(play);
        }
    }
    /* flag mapping
        flag 0 (0x1L): classificationIds
        flag 1 (0x2L): null
    flag mapping end*/
}
