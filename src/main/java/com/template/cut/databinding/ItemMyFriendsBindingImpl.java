/*
 * Shows one invitee slot: the avatar URL and nickname of a FriendsData go into an image and a text
 * view. When there is no avatar, a fixed drawable is shown instead. setFriendsData stores the
 * object, sets dirty bit 0x1 and requests a rebind. invalidateAll sets the full-rebind bit 0x2.
 * executeBindings clears the bits under the lock and rebinds both views when either bit is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

/**
 * Binds one slot of the team's invitee row from the bound FriendsData: avatar and nickname.
 */
public class ItemMyFriendsBindingImpl extends ItemMyFriendsBinding {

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
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout, the ShapeableImageView avatar and the name text, in
        // that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The initial bind runs with no FriendsData, so a new slot starts with the placeholder
        // icon and no name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the full-rebind bit, covered by the 0x3 mask in executeBindings.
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
        // Returns false for any id other than BR.item.
        if (BR.item == variableId) {
            setFriendsData((com.template.cut.base.FriendsData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriendsData(@Nullable com.template.cut.base.FriendsData FriendsData) {
        this.mFriendsData = FriendsData;
        synchronized(this) {
            // Bit 0x1 marks the friend data; ORing keeps a pending full rebind.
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
            // The snapshot and the clear happen under one lock, so flags set during binding are
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.base.FriendsData friendsData = this.mFriendsData;
        // Example: setFriendsData sets 0x1, and 0x1 & 0x3 is non-zero, so both views rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String avatar = null;
            java.lang.String nickname = null;
            if (friendsData != null) {
                avatar = friendsData.getAvatar();
                nickname = friendsData.getNickname();
            }
            // A null or empty avatar URL, and also a null FriendsData, selects the
            // icon_add_friends drawable. An unfilled slot therefore shows that icon instead of a
            // photo.
            if (avatar != null && !avatar.isEmpty()) {
                // Only a non-empty URL is passed on to glideheaderUrls.
                com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.avatar, avatar);
            } else {
                // Setting the drawable here also replaces an avatar left over in a recycled view.
                this.avatar.setImageResource(com.template.cut.R.drawable.icon_add_friends);
            }
            // A null nickname clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): friendsData
        flag 1 (0x2L): null
    flag mapping end*/
}
