/*
 * Fills one mood row from a single DubbingDetailsAudiosState: a cover image in a
 * ShapeableImageView and a title in a TextView. The constructor maps five views. Two of them, icon
 * and divider, go to base-class fields and receive nothing here, while the other two are private
 * and bound in executeBindings. setAudiosState is reached through setVariable under the BR id
 * item. It marks a bit and requests a rebind, after which both views are set from the state's
 * getters. There are no listeners and no observed fields, so the row changes only when a new state
 * object is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one mood of the dubbing screen: cover and title from the bound DubbingDetailsAudiosState;
 * the adapter sets the playing icon and the in-use divider itself.
 */
public class DubberMoodRecyclerItemBindingImpl extends DubberMoodRecyclerItemBinding {

    /**
     * Both tables are null, so mapBindings collects the five views from their binding tags only.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The cover view receives its image through ImageViewBindingAdapter.glideUrls in
     * executeBindings.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DubberMoodRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 for the root, 1 for the cover, 2 for the title, 3 for icon and
        // 4 for divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DubberMoodRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the row tracks no observable fields. It redraws only after setAudiosState or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // This marks the full-rebind bit so the first pass binds the cover and title, as null if
        // no state has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It falls inside the mask 0x3 in executeBindings, so both
            // views are rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or any setAudiosState call until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable is named item and maps to the mAudiosState field. Any other id
        // returns false.
        if (BR.item == variableId) {
            setAudiosState((com.template.cut.base.DubbingDetailsAudiosState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAudiosState(@Nullable com.template.cut.base.DubbingDetailsAudiosState AudiosState) {
        this.mAudiosState = AudiosState;
        synchronized(this) {
            // Bit 0x1 is enough to re-run both view updates, since 0x1 & 0x3 is not 0.
            mDirtyFlags |= 0x1L;
        }
        // This announces the change under BR.item, the same id setVariable accepts.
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
            // The flags are copied and cleared under the lock so that a state set during binding
            // schedules one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once so that both views use the same object within this pass.
        com.template.cut.base.DubbingDetailsAudiosState audiosState = this.mAudiosState;
        // 0x3 covers a new state (0x1) and a full rebind (0x2). Either one rewrites both the cover
        // and the title.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String audiosStateEmotionCover = null;
            java.lang.String audiosStateEmotionTitle = null;
            // With no state, both strings stay null and the adapters are still called, so a reused
            // row drops the previous item's values.
            if (audiosState != null) {
                audiosStateEmotionCover = audiosState.getEmotionCover();
                audiosStateEmotionTitle = audiosState.getEmotionTitle();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.mboundView1, audiosStateEmotionCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audiosStateEmotionTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): audiosState
        flag 1 (0x2L): null
    flag mapping end*/
}
