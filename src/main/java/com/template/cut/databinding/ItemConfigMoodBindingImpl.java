/*
 * Binds a mood item, a ConstraintLayout with a cover image, a play icon and a title text, from a
 * DubberMoodList. setMoodList sets bit 0x1 and requests a rebind. executeBindings loads the cover
 * URL, sets the title, and shows the play icon only when the mood is in use. A full rebind, bit
 * 0x2, also loads a GIF asset into the play icon.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.template.cut.base.DubberMoodList;
import com.template.cut.bind.ImageViewBindingAdapter;

public class ItemConfigMoodBindingImpl extends ItemConfigMoodBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All views come from tags: slot 0 is the root, slot 1 the cover, slot 2 the play icon and
    // slot 3 the title.
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleText;

  public ItemConfigMoodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemConfigMoodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is watched, and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.coverImage = (ImageView) bindings[1];
    this.coverImage.setTag(null);
    this.playIcon = (ImageView) bindings[2];
    this.playIcon.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit. It is the only bit that reloads the play icon GIF.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.moodList == variableId) {
      setMoodList((com.template.cut.base.DubberMoodList) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoodList(@Nullable DubberMoodList MoodList) {
    this.mMoodList = MoodList;
    synchronized (this) {
      // Bit 0x1 marks the list, which refreshes the cover, the icon visibility and the title.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.moodList);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DubberMoodList moodList = this.mMoodList;
    String cover = null;
    // This default matters only when 0x3 is set. Otherwise the visibility is never applied.
    int playIconVisibility = View.VISIBLE;
    String title;
    if ((dirtyFlags & 0x3L) != 0) {
      boolean moodListUse;
      if (moodList != null) {
        cover = moodList.getCover();
        moodListUse = moodList.isUse();
        title = moodList.getTitle();
      } else {
        title = null;
        moodListUse = false;
      }
      // Sets bit 0x8 or 0x4 in the local copy only, and no later check in this method reads either
      // bit.
      dirtyFlags |= moodListUse ? 0x8L : 0x4L;
      // the play icon is hidden unless the mood is in use, also when there is no mood
      if (!moodListUse) {
        playIconVisibility = View.GONE;
      }
    } else {
      // When neither the list bit nor the full-rebind bit is set, title is null but is not written
      // to the view.
      title = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // With no mood, cover is null and glideUrls receives null.
      ImageViewBindingAdapter.glideUrls(this.coverImage, cover);
      this.playIcon.setVisibility(playIconVisibility);
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    // After only setMoodList, the flags are 0x1, and 0x1 & 0x2 is 0, so the GIF is not reloaded.
    // It loads on the constructor's invalidateAll and on any later full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      ImageViewBindingAdapter.glideGifUrls(this.playIcon, "file:///android_asset/player_gif.gif");
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moodList
      flag 1 (0x2L): null
      flag 2 (0x4L): moodList.use is false
      flag 3 (0x8L): moodList.use is true
  flag mapping end*/
}
