/*
 * Keeps a video player and a title text in step with five observable fields of a
 * SourceDownloadVideoStates, and sends clicks on two text views to a
 * SourceVideoDownloadFragment.ClickProxy. Each field is registered under a local id 0 to 4, and a
 * change notification sets that field's dirty bit. Replacing the state sets bit 0x20 and a full
 * invalidation sets bit 0x80, and every field block tests both. executeBindings then re-reads only
 * the fields whose masks match and passes them to the IjkBindingAdapter calls and setText. The
 * click proxy is read at click time and plays no part in rebinding.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the video tab of the material screen: the player follows videoUrl/videoStart, pauses on
 * videoPause and is released on videoDestory; copy and download go to the ClickProxy.
 */
public class FragmentVideodownloadSourceBindingImpl extends FragmentVideodownloadSourceBinding implements OnClickListener.Listener {

    /**
     * Both are null, so views are found only by their binding marks and there are no included
     * layouts.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideodownloadSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots: 0 the root, 1 videoContainer, 2 videoPlayer, 3 titleText, 4 descText and
        // 5 actionText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideodownloadSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding registers. It matches local ids 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (com.template.cut.widght.IjkVideo) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoContainer.setTag(null);
        this.videoPlayer.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Source id 1 goes on descText and id 2 on actionText, matching cases 1 and 2 of
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x80 is set. Every field mask also contains 0x80, so one full pass re-reads
            // and re-registers all five fields and attaches both listeners.
            mDirtyFlags = 0x80L;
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
        // The layout variable BR.viewModel is set through setState, and BR.click through
        // setClickProxy; unknown ids return false.
        if (BR.viewModel == variableId) {
            setState((com.template.cut.ui.fragment.SourceDownloadVideoStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.fragment.SourceVideoDownloadFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable com.template.cut.ui.fragment.SourceDownloadVideoStates State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so a new or null state makes the next pass
            // re-read and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.SourceVideoDownloadFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x40, so a new proxy changes no view. It is
            // used because clicks read mClickProxy when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so 0 is the url field and 4 the
        // destroy field. Returning true tells the base class this binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onVideoUrlChange(fieldId);
            case 1 :
                return onVideoTitleChange(fieldId);
            case 2 :
                return onVideoStartChange(fieldId);
            case 3 :
                return onVideoPauseChange(fieldId);
            case 4 :
                return onVideoDestoryChange(fieldId);
        }
        return false;
    }
    private boolean onVideoUrlChange(int fieldId) {
        // Only a whole-object notification counts, which is what ObservableField sends when its
        // value is set. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoTitleChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoStartChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoPauseChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoDestoryChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.SourceDownloadVideoStates state = this.mState;
        com.template.cut.ui.fragment.SourceVideoDownloadFragment.ClickProxy clickProxy = this.mClickProxy;
        // These locals start null, so a missing state or field hands null values to the adapters
        // and to setText.
        java.lang.String videoUrl = null;
        java.lang.String videoTitle = null;
        java.lang.Boolean videoStart = null;
        java.lang.Boolean videoPause = null;
        java.lang.Boolean videoDestory = null;

        // 0xa5 combines full rebind, state, start and url, so this block also runs when only
        // videoStart changes, because ijkUrl takes both values together. Example: a videoStart
        // change sets 0x4, and 0x4 & 0xa5 is nonzero, so url and start are both re-read. 0x4 &
        // 0xa2 is zero, so the title is skipped.
        if ((dirtyFlags & 0xa5L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> videoUrlField = state != null ? state.getVideoUrl() : null;
            // Re-registering under id 0 moves the listener to the current state's field. With a
            // null state the field is null and the listener is dropped.
            updateRegistration(0, videoUrlField);
            if (videoUrlField != null) {
                videoUrl = videoUrlField.get();
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> videoTitleField = state != null ? state.getVideoTitle() : null;
            updateRegistration(1, videoTitleField);
            if (videoTitleField != null) {
                videoTitle = videoTitleField.get();
            }
        }

        // This block uses the same mask as the url block, so url and start are always read in the
        // same pass.
        if ((dirtyFlags & 0xa5L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> videoStartField = state != null ? state.getVideoStart() : null;
            updateRegistration(2, videoStartField);
            if (videoStartField != null) {
                videoStart = videoStartField.get();
            }
        }

        // 0xa8 adds the pause bit 0x8, and 0xb0 below adds the destroy bit 0x10, each to the
        // full-rebind and state bits.
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> videoPauseField = state != null ? state.getVideoPause() : null;
            updateRegistration(3, videoPauseField);
            if (videoPauseField != null) {
                videoPause = videoPauseField.get();
            }
        }

        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> videoDestoryField = state != null ? state.getVideoDestory() : null;
            updateRegistration(4, videoDestoryField);
            if (videoDestoryField != null) {
                videoDestory = videoDestoryField.get();
            }
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            // A null videoStart is passed as false.
            com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, videoUrl, videoStart != null && videoStart);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // videoPause is passed as it is, possibly null, unlike videoStart, which is reduced to
            // a primitive first.
            com.template.cut.bind.IjkBindingAdapter.ijkStop(this.videoPlayer, videoPause);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            com.template.cut.bind.IjkBindingAdapter.ijkDe(this.videoPlayer, videoDestory);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.descText.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so a concurrent setClickProxy cannot make the null
        // check and the call see different proxies. Without a proxy, both clicks do nothing.
        com.template.cut.ui.fragment.SourceVideoDownloadFragment.ClickProxy clickProxyLocal = this.mClickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.copyWaterLink();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.download();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): state.getVideoUrl()
        flag 1 (0x2L): state.getVideoTitle()
        flag 2 (0x4L): state.getVideoStart()
        flag 3 (0x8L): state.getVideoPause()
        flag 4 (0x10L): state.getVideoDestory()
        flag 5 (0x20L): state
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): null
    flag mapping end*/
}
