/*
 * Fills one friend row from a FriendsData. Four views are located by binding tag, and one, the
 * details link, is located by id through sViewsWithIds. setFriends marks a dirty bit and schedules
 * executeBindings. That method loads the avatar and writes the nickname and join time into the two
 * TextViews held in this class. A null item clears all three.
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
 * Binds one invited friend from the bound FriendsData: avatar, nickname and join time; the details
 * link is a child click of the adapter.
 */
public class ItemFiendsBindingImpl extends ItemFiendsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The details link takes slot 1 by id because it has no expression. It is passed to the
        // base class as the first TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_firends_detail, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFiendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, details link 1, avatar 2, nickname 3 and join time 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFiendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views found by tag. Slot 1 was found by id, so its tag is left
        // alone.
        this.avatarView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
            setFriends((com.template.cut.base.FriendsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriends(@Nullable com.template.cut.base.FriendsData Friends) {
        this.mFriends = Friends;
        synchronized(this) {
            // Bit 0x1 records the new friend. The views change only when the scheduled pass runs.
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
            // The flags are copied and cleared under the lock, so a setFriends call made meanwhile
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.FriendsData friends = this.mFriends;
        // 0x3 means the friends bit or the full-rebind bit, and either one rewrites all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String avatar = null;
            java.lang.String nickname = null;
            java.lang.String createTime = null;
            if (friends != null) {
                avatar = friends.getAvatar();
                nickname = friends.getNickname();
                // The join time is shown exactly as the string returned, with no formatting
                // applied here.
                createTime = friends.getCreateTime();
            }
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.avatarView, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, createTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): friends
        flag 1 (0x2L): null
    flag mapping end*/
}
