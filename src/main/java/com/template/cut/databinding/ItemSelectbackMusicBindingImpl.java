/*
 * Shows one background-music row from a BackMusicState: cover image, title, a prefixed heat value,
 * duration as mm:ss, and two selected states. One selected state marks the cover while playing;
 * the other marks the use button while in use. setMusicState stores the state, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets the full-rebind bit 0x2. executeBindings copies and
 * clears the bits under the lock, then rewrites every view when either bit is set.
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
 * Binds one background music row from the bound BackMusicState: cover, title, duration and use state;
 * the cover and the use button are child clicks of the adapter.
 */
public class ItemSelectbackMusicBindingImpl extends ItemSelectbackMusicBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag. Slots 1 and 5 must match the
        // cast of bindings[1] and the mboundView5 field.
        sViewsWithIds.put(R.id.item_select_music_image, 1);
        sViewsWithIds.put(R.id.item_select_music_use, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectbackMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root, cover image, name, author and time texts, and the use button
        // at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectbackMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        // The use button is kept privately, because only this class writes its text and selected
        // state.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // The initial bind, with no state, leaves the texts null and both views unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit; the 0x3 mask in executeBindings includes it.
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
        // Only BR.item is handled; other ids return false.
        if (BR.item == variableId) {
            setMusicState((com.template.cut.base.BackMusicState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMusicState(@Nullable com.template.cut.base.BackMusicState MusicState) {
        this.mMusicState = MusicState;
        synchronized(this) {
            // Bit 0x1 marks the music state; ORing keeps a pending full rebind.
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
            // The snapshot and the reset share one lock, so a setter running during the bind
            // causes another pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.BackMusicState musicState = this.mMusicState;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String cover = null;
            java.lang.String title = null;
            java.lang.String hot = null;
            java.lang.String duration = null;
            // Both flags default to false, so a null state shows the cover as not playing and the
            // button as not in use.
            boolean use = false;
            boolean play = false;
            if (musicState != null) {
                cover = musicState.getCover();
                title = musicState.getTitle();
                // A fixed label text is placed before the heat value; with a null state the whole
                // text is null.
                hot = "热度 " + musicState.getHot();
                // Minutes and seconds are each padded to two digits: a duration of 125 gives 125 /
                // 60 = 2 and 125 % 60 = 5, shown as 02:05. Locale.ROOT keeps ASCII digits on every
                // device locale. A duration of 6000 or more widens the minutes, for example
                // 100:00.
                duration = String.format(java.util.Locale.ROOT, "%02d:%02d", musicState.getDuration() / 60, musicState.getDuration() % 60);
                use = musicState.isUse();
                play = musicState.isPlay();
            }
            // The cover URL is passed to glideUrls even when it is null.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, hot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, duration);
            // The selected state lets the cover and the button change appearance while the track
            // plays and while it is in use.
            this.coverImage.setSelected(play);
            this.mboundView5.setSelected(use);
            // The button text switches between two fixed labels according to use.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, use ? "使用中" : "使用");
        }
    }
    /* flag mapping
        flag 0 (0x1L): musicState
        flag 1 (0x2L): null
    flag mapping end*/
}
