/*
 * Binds a MyVideoBean to a video result cell. The cover url is loaded into the cover image with a
 * placeholder drawable, and downStatus decides which of the loading animation, the percent text
 * and the play icon are visible. setVideoBean and invalidateAll set dirty bits under the lock and
 * request a rebind, and executeBindings snapshots those bits and writes all views when bit 0x1 or
 * 0x2 is set. Status 2 shows the play icon and hides the loader and text, status 0 shows a fixed
 * text, and any other status shows the progress as a percent.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.R;
import com.template.cut.base.MyVideoBean;
import com.template.cut.bind.ImageViewBindingAdapter;
import bindingAdapters.ViewBindingUtils;

public class ItemResultVideosBindingImpl extends ItemResultVideosBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView3;

  public ItemResultVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the cover image, 2 the loading view, 3 the progress TextView
    // and 4 the play icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemResultVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
    this.coverImage.setTag(null);
    this.loadingView.setTag(null);
    this.playIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The pass tests 0x3, so this bit alone triggers a full refresh.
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
    // The layout variable is named data, so BR.data routes to setVideoBean.
    if (BR.data == variableId) {
      setVideoBean((com.template.cut.base.MyVideoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoBean(@Nullable MyVideoBean VideoBean) {
    this.mVideoBean = VideoBean;
    synchronized(this) {
      // OR keeps pending bits from earlier calls.
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.data, the same id that setVariable accepts.
    notifyPropertyChanged(BR.data);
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
      // Snapshot and clear under the lock, so a concurrent setVideoBean marks the binding for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.template.cut.base.MyVideoBean videoBean = mVideoBean;
    int videoBeanDownStatus = 0;
    boolean videoBeannotDownStatusSuccess = false;
    boolean videoBeanDownStatusWaiting = false;
    java.lang.String videoBeanCover = null;
    boolean videoBeanPlaying = false;
    boolean videoBeanDownStatusSuccess = false;
    java.lang.String videoBeanDownStatusWaitingMboundView3AndroidStringMboundView3AndroidStringIntegerVideoBeanProgress = null;
    java.lang.String mboundView3AndroidStringInteger = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null bean leaves downStatus 0, playing false and cover null, so it renders like status
      // 0: the loader and the fixed text are visible and the play icon is hidden.
      if (videoBean != null) {
        // read videoBean.downStatus
        videoBeanDownStatus = videoBean.getDownStatus();
        // read videoBean.playing
        videoBeanPlaying = videoBean.getPlaying();
        // read videoBean.cover
        videoBeanCover = videoBean.getCover();
      }


      // read videoBean.downStatus == 2
      videoBeanDownStatusSuccess = (videoBeanDownStatus) == (2);
      // read videoBean.downStatus == 0
      videoBeanDownStatusWaiting = (videoBeanDownStatus) == (0);
      // Bit 0x4 (status not 0) decides below whether the percent text is built; bit 0x8 marks
      // status 0.
      if((dirtyFlags & 0x3L) != 0) {
        if(videoBeanDownStatusWaiting) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read videoBean.downStatus == 2 ? false : true
        videoBeannotDownStatusSuccess = videoBeanDownStatusSuccess ? false : true;
    }

    // Progress is read only when status is not 0; for example, status 1 with progress 42 gives
    // "42%".
    if ((dirtyFlags & 0x4L) != 0) {
        // read videoBean.progress
        mboundView3AndroidStringInteger = "" + (videoBean != null ? videoBean.getProgress() : 0);
        // read videoBean.progress + %
        videoBeanDownStatusWaitingMboundView3AndroidStringMboundView3AndroidStringIntegerVideoBeanProgress = mboundView3AndroidStringInteger + "%";
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Status 0 replaces any progress text with the fixed string.
        if (videoBeanDownStatusWaiting) {
            videoBeanDownStatusWaitingMboundView3AndroidStringMboundView3AndroidStringIntegerVideoBeanProgress = "\u7b49\u5f85";
        }
    }
    else {
        videoBeanDownStatusWaitingMboundView3AndroidStringMboundView3AndroidStringIntegerVideoBeanProgress = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The placeholder drawable is looked up again on every pass and passed to glideUrls together
      // with 8.0f.
      ImageViewBindingAdapter.glideUrls(this.coverImage, videoBeanCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.shape_video_placeholder), 8.0f);
      // The loader shows for every status except 2, including values such as 1 or 5.
      ViewBindingUtils.setVisible(this.loadingView, videoBeannotDownStatusSuccess);
      // playIcon gets a selected state from playing and its visibility from status 2, so a playing
      // item still hides the icon until status is 2.
      ViewBindingUtils.setSelected(this.playIcon, videoBeanPlaying);
      ViewBindingUtils.setVisible(this.playIcon, videoBeanDownStatusSuccess);
      ViewBindingUtils.setVisible(this.mboundView3, videoBeannotDownStatusSuccess);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoBeanDownStatusWaitingMboundView3AndroidStringMboundView3AndroidStringIntegerVideoBeanProgress);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): videoBean
      flag 1 (0x2L): null
      flag 2 (0x4L): videoBean.downStatus != 0
      flag 3 (0x8L): videoBean.downStatus == 0
    flag mapping end*/
}
