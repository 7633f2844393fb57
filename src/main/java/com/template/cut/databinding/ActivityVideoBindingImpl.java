/*
 * Binds a VideoStates holder and a ClickProxy to the video screen's views, keeping them in step
 * through a bit set of dirty flags. Setters and observable callbacks only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the instance lock, re-reads only
 * the observables whose bits are set, re-registers on them and pushes the values into the text,
 * image and player adapters. Each of the six observables owns a registration slot, 0 to 5, that
 * onFieldChange maps back to its bit, and clicks from six views reach the ClickProxy set at click
 * time.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.HomeTaskState;
import com.template.cut.bind.IjkBindingAdapter;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.activity.VideoActivity;
import com.template.cut.ui.activity.VideoStates;
import com.template.cut.widght.FirstVideoIjk;

/**
 * Implements OnClickListener.Listener so that each numbered callback built in the constructor
 * lands in _internalCallbackOnClick.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view only through the layout's binding tags,
        // with no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FirstVideoIjk videoView;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ShapeableImageView coverImage;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final TextView editText;
    @NonNull
    private final TextView popupEditText;
    @NonNull
    private final TextView downloadText;
    @NonNull
    private final TextView cancelText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array indexed by the layout's binding positions, and the
        // private constructor picks each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable registration slots, matching localFieldId 0 to 5 in
        // onFieldChange; bindings[4] and bindings[8] become the public layoutDefault and
        // layoutPopup.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the marker that the bindings array was built from, once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.videoView = (FirstVideoIjk) bindings[1];
        this.videoView.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.layoutDefault.setTag(null);
        this.coverImage = (ShapeableImageView) bindings[5];
        this.coverImage.setTag(null);
        this.detailsText = (TextView) bindings[6];
        this.detailsText.setTag(null);
        this.editText = (TextView) bindings[7];
        this.editText.setTag(null);
        this.layoutPopup.setTag(null);
        this.popupEditText = (TextView) bindings[9];
        this.popupEditText.setTag(null);
        this.downloadText = (TextView) bindings[10];
        this.downloadText.setTag(null);
        this.cancelText = (TextView) bindings[11];
        this.cancelText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Schedules the first full binding pass; the click listeners are attached only when a pass
        // sees bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is the full-refresh bit, present in every mask in
                // executeBindings, so all values are re-read and the listeners re-attached. It
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller can tell this layout did not take
        // the value.
        boolean variableSet = true;
        if (BR.videoStates == variableId) {
            setVideoStates((VideoStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((VideoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoStates(@Nullable VideoStates videoStates) {
        this.mVideoStates = videoStates;
        synchronized(this) {
            // 0x40 is part of every value mask in executeBindings, so a new VideoStates makes the
            // next pass re-read and re-register all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoStates);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable VideoActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x80 appears in no mask in executeBindings, so a new ClickProxy updates no view; the
            // click handlers read mClickProxy each time a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 for title
        // through 5 for ijkDestory; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onCoverChange(fieldId);
            case 2 :
                return onTaskChange(fieldId);
            case 3 :
                return onIjkStartChange(fieldId);
            case 4 :
                return onIjkStopChange(fieldId);
            case 5 :
                return onIjkDestoryChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only BR._all, sent when the whole field value is replaced, sets the bit; any other
        // fieldId is ignored, and false tells the caller that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in masks 0x14c and 0x144, so a new HomeTaskState refreshes both the player URL
     * and the title text.
     */
    private boolean onTaskChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0x14c, so toggling ijkStart also re-reads the task and calls ijkUrl again
     * with the current video.
     */
    private boolean onIjkStartChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the ijkStop step.
     */
    private boolean onIjkStopChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the ijkDe step.
     */
    private boolean onIjkDestoryChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoStates videoStates = mVideoStates;
        VideoActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        String coverValue = null;
        HomeTaskState taskValue = null;
        String videoValue = null;
        String taskTitleValue = null;
        Boolean ijkStartValue = null;
        Boolean ijkStopValue = null;
        Boolean ijkDestoryValue = null;

        // Mask 0x141 is title (0x1), videoStates (0x40) and full refresh (0x100).
        // updateRegistration runs even when title is null, so a removed field stops being observed
        // on slot 0.
        if ((dirtyFlags & 0x141L) != 0) {
                // read videoStates.getTitle()
                ObservableField<String> title = null;
                if (videoStates != null) {
                    title = videoStates.getTitle();
                }
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // Mask 0x142 is cover, videoStates and full refresh; coverValue stays null when there is
        // no VideoStates, and that null is what glideUrls receives.
        if ((dirtyFlags & 0x142L) != 0) {
                // read videoStates.getCover()
                ObservableField<String> cover = null;
                if (videoStates != null) {
                    cover = videoStates.getCover();
                }
                updateRegistration(1, cover);
                if (cover != null) {
                    coverValue = cover.get();
                }
        }

        // Mask 0x14c (task 0x4, ijkStart 0x8, videoStates, full refresh) is shared with the video
        // and ijkStart steps because ijkUrl needs the address and the start flag together. For
        // example, a change to ijkStart alone gives dirtyFlags 0x8, which matches here, so the
        // task is read again too.
        if ((dirtyFlags & 0x14cL) != 0) {
                // read videoStates.getVideoNeedData()
                ObservableField<HomeTaskState> task = null;
                if (videoStates != null) {
                    task = videoStates.getVideoNeedData();
                }
                updateRegistration(2, task);
                if (task != null) {
                    taskValue = task.get();
                }
        }

        if ((dirtyFlags & 0x14cL) != 0) {
                if (taskValue != null) {
                    videoValue = taskValue.getVideo();
                }
        }

        // Mask 0x144 leaves out ijkStart, so the title text is not rewritten when only ijkStart
        // changes.
        if ((dirtyFlags & 0x144L) != 0) {
                if (taskValue != null) {
                    taskTitleValue = taskValue.getTitle();
                }
        }

        if ((dirtyFlags & 0x14cL) != 0) {
                // read videoStates.getIjkStart()
                ObservableField<Boolean> ijkStart = null;
                if (videoStates != null) {
                    ijkStart = videoStates.getIjkStart();
                }
                updateRegistration(3, ijkStart);
                if (ijkStart != null) {
                    ijkStartValue = ijkStart.get();
                }
        }

        // Mask 0x150 is ijkStop, videoStates and full refresh, using registration slot 4.
        if ((dirtyFlags & 0x150L) != 0) {
                // read videoStates.getIjkStop()
                ObservableField<Boolean> ijkStop = null;
                if (videoStates != null) {
                    ijkStop = videoStates.getIjkStop();
                }
                updateRegistration(4, ijkStop);
                if (ijkStop != null) {
                    ijkStopValue = ijkStop.get();
                }
        }

        // Mask 0x160 is ijkDestory, videoStates and full refresh, using registration slot 5.
        if ((dirtyFlags & 0x160L) != 0) {
                // read videoStates.getIjkDestory()
                ObservableField<Boolean> ijkDestory = null;
                if (videoStates != null) {
                    ijkDestory = videoStates.getIjkDestory();
                }
                updateRegistration(5, ijkDestory);
                if (ijkDestory != null) {
                    ijkDestoryValue = ijkDestory.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full refresh; they stay valid afterwards because each callback looks
            // up mClickProxy when clicked.
            this.backImage.setOnClickListener(mCallback1);
            this.detailsText.setOnClickListener(mCallback2);
            this.editText.setOnClickListener(mCallback3);
            this.cancelText.setOnClickListener(mCallback4);
            this.downloadText.setOnClickListener(mCallback5);
            this.popupEditText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // titleText shows the HomeTaskState's title, and null when no task is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskTitleValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.coverImage, coverValue);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            // safeUnbox turns a missing ijkStart value into false, so without a VideoStates ijkUrl
            // receives a null address with start false.
            IjkBindingAdapter.ijkUrl(this.videoView, videoValue, safeUnbox(ijkStartValue));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // ijkStop and ijkDe receive the boxed Boolean as is, so either may get null.
            IjkBindingAdapter.ijkStop(this.videoView, ijkStopValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            IjkBindingAdapter.ijkDe(this.videoView, ijkDestoryValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mClickProxy at click time and does nothing when none is set; sources 3
        // and 6 (editText and popupEditText) both lead to editVideo.
        switch(sourceId) {
            case 1: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goDetails();
                }
                break;
            }
            case 3: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.editVideo();
                }
                break;
            }
            case 4: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.layoutCancel();
                }
                break;
            }
            case 5: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.onlyDownloadVideo();
                }
                break;
            }
            case 6: {
                VideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.editVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoStates.getTitle()
        flag 1 (0x2L): videoStates.getCover()
        flag 2 (0x4L): videoStates.getVideoNeedData()
        flag 3 (0x8L): videoStates.getIjkStart()
        flag 4 (0x10L): videoStates.getIjkStop()
        flag 5 (0x20L): videoStates.getIjkDestory()
        flag 6 (0x40L): videoStates
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
