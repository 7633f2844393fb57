/*
 * Shows one emotion entry. setEmotion stores the state, sets bit 0x1 and requests a rebind, and
 * executeBindings sets the icon, the title and the gif's visibility from it. The gif source is a
 * fixed asset URL bound under the full-rebind bit 0x4. invalidateAll sets that bit, and the
 * constructor calls it; later emotion changes do not. setPlayer only stores the player field, and
 * the gif's visibility comes from the emotion's isPlayer value.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMoodBindingImpl extends ItemMoodBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView emotionIcon;
    @NonNull
    public final android.widget.TextView emotionTitleView;

    public ItemMoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The gif view in slot 2 goes to the parent; the root, icon and title, in slots 0, 1 and
        // 3, are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.gifView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emotionIcon = (android.widget.ImageView) bindings[1];
        this.emotionIcon.setTag(null);
        this.emotionTitleView = (android.widget.TextView) bindings[3];
        this.emotionTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The emotion is accepted under BR.emotion and the flag under BR.player. Other ids return
        // false without changing anything.
        if (BR.emotion == variableId) {
            setEmotion((com.template.cut.base.DubbingDetailsAudiosState) variable);
        }
        else if (BR.player == variableId) {
            setPlayer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmotion(@Nullable com.template.cut.base.DubbingDetailsAudiosState Emotion) {
        this.mEmotion = Emotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emotion);
        super.requestRebind();
    }

    public void setPlayer(@Nullable Boolean Player) {
        this.player = Player;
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
            // Reading and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.DubbingDetailsAudiosState emotion = this.mEmotion;
        // This local shadows the player field and starts false, so a null emotion hides the gif.
        boolean player = false;
        int playerVisibility = 0;
        java.lang.String emotionEmotionCover = null;
        java.lang.String emotionEmotionTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (emotion != null) {
                    // read emotion.emotionCover
                    emotionEmotionCover = emotion.getEmotionCover();
                    // read emotion.emotionTitle
                    emotionEmotionTitle = emotion.getEmotionTitle();
                    // read emotion.isPlayer
                    player = emotion.isPlayer();
                }

            if ((dirtyFlags & 0x5L) != 0) {
                if(player) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read emotion.isPlayer ? VISIBLE : View.GONE
                playerVisibility = ((player) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setEmotion with isPlayer true gives flags 0x1. 0x1 & 0x5 is nonzero, so the gif
        // becomes VISIBLE and the icon and title update. 0x1 & 0x4 is zero, so the gif source is
        // not reassigned.
        if ((dirtyFlags & 0x5L) != 0) {
            this.gifView.setVisibility(playerVisibility);
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.emotionIcon, emotionEmotionCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emotionTitleView, emotionEmotionTitle);
        }
        // Runs on a full rebind. After the constructor the flags are 0x4, so this block and the
        // one above both run, and the null emotion gives GONE, a null icon and a null title.
        if ((dirtyFlags & 0x4L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideGifUrls(this.gifView, "file:///android_asset/player_gif.gif");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emotion
        flag 2 (0x4L): null
        flag 3 (0x8L): emotion.isPlayer false
        flag 4 (0x10L): emotion.isPlayer true
    flag mapping end*/
}
