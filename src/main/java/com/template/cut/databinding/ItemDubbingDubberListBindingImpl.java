/*
 * Fills one dubber row from a DubberListState. The seven inner views are found by resource id
 * through sViewsWithIds, so only the root is located by binding tag. setDubberState marks a dirty
 * bit and schedules executeBindings. That method writes the avatar and three texts and sets the
 * selected state of the player and use views from the state's flags. A null state clears the texts
 * and unselects both views.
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
 * Binds one dubber row from the bound DubberListState; the header, name, level and intro keep their ids
 * for the shared-element transition, and the sample and use buttons are child clicks of the adapter.
 */
public class ItemDubbingDubberListBindingImpl extends ItemDubbingDubberListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and mapBindings puts the view with
        // that id at that index. The constructor casts slots 1 to 7 to fixed view types, so each
        // id and its slot must stay paired.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_dubbing_dubber_header, 1);
        sViewsWithIds.put(R.id.item_dubbing_dubber_nickname, 2);
        sViewsWithIds.put(R.id.item_dubbing_dubber_moodSize, 3);
        sViewsWithIds.put(R.id.item_dubbing_dubber_lever, 4);
        sViewsWithIds.put(R.id.item_dubbing_dubber_intro, 5);
        sViewsWithIds.put(R.id.item_dubbing_dubber_player, 6);
        sViewsWithIds.put(R.id.item_dubbing_dubber_use, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDubbingDubberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDubbingDubberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's binding tag is cleared, because the other views are found by id, not by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass writes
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
            setDubberState((com.template.cut.base.DubberListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDubberState(@Nullable com.template.cut.base.DubberListState DubberState) {
        this.mDubberState = DubberState;
        synchronized(this) {
            // Bit 0x1 records the new state. notifyPropertyChanged and requestRebind follow, so
            // the views update on the next pass, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched. A changed flag such as
        // player takes effect only after setDubberState is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a state set during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.DubberListState dubberState = this.mDubberState;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String avatar = null;
            java.lang.String nickname = null;
            java.lang.String moodSize = null;
            java.lang.String intro = null;
            boolean player = false;
            boolean use = false;
            if (dubberState != null) {
                avatar = dubberState.getAvatar();
                nickname = dubberState.getNickname();
                moodSize = dubberState.getMoodSize();
                intro = dubberState.getIntro();
                player = dubberState.getPlayer();
                use = dubberState.isUse();
            }
            // Every value is written on each pass, so a recycled row never keeps the previous
            // dubber's avatar, text or selection.
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.headerImage, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moodSizeText, moodSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, intro);
            // The player and use flags are shown only through the views' selected state, which
            // decides how they look.
            this.playerImage.setSelected(player);
            this.useText.setSelected(use);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dubberState
        flag 1 (0x2L): null
    flag mapping end*/
}
