/*
 * Binds the motion-video making screen: the chosen example's cover, the audio label, the recording
 * timer, and twelve clickable controls that call the click proxy. executeBindings reads three
 * State objects from the view model, registers them in observed slots 0, 1 and 2, and writes their
 * values into the views. A notification from any of them sets its own dirty bit, so only the
 * matching view is rewritten. The listeners are attached once after invalidateAll, and each
 * callback id maps through _internalCallbackOnClick to one proxy method read at tap time.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;

/**
 * Binds the chosen example, the audio and the recording time; every button calls the click proxy.
 */
public class PeascodMotionVideoMakeActivityBindingImpl extends PeascodMotionVideoMakeActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two are found by id instead of by tag: the example list at slot 4 and the
        // recording panel at slot 11.
        sViewsWithIds.put(R.id.rv_example, 4);
        sViewsWithIds.put(R.id.cl_record, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView helpText;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    private final android.widget.TextView selectPicText;
    @NonNull
    private final android.widget.TextView selectSoundText;
    @NonNull
    private final android.widget.TextView dubbingText;
    @NonNull
    private final android.widget.TextView recordText;
    @NonNull
    private final android.widget.TextView audioText;
    @NonNull
    private final android.widget.TextView generateText;
    @NonNull
    private final android.widget.TextView recordTimeText;
    @NonNull
    private final android.widget.TextView recordStartText;
    @NonNull
    private final android.widget.TextView recordAuditionText;
    @NonNull
    private final android.widget.TextView recordResetText;
    @NonNull
    private final android.widget.TextView recordBackText;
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
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;

    public PeascodMotionVideoMakeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16. Slots 4 and 11 go to the base class, and the rest are kept as
        // fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PeascodMotionVideoMakeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed State: 0 is selectExample, 1 audioUrl and 2
        // audioTime, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.helpText = (android.widget.TextView) bindings[2];
        this.helpText.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.coverImage.setTag(null);
        this.selectPicText = (android.widget.TextView) bindings[5];
        this.selectPicText.setTag(null);
        this.selectSoundText = (android.widget.TextView) bindings[6];
        this.selectSoundText.setTag(null);
        this.dubbingText = (android.widget.TextView) bindings[7];
        this.dubbingText.setTag(null);
        this.recordText = (android.widget.TextView) bindings[8];
        this.recordText.setTag(null);
        this.audioText = (android.widget.TextView) bindings[9];
        this.audioText.setTag(null);
        this.generateText = (android.widget.TextView) bindings[10];
        this.generateText.setTag(null);
        this.recordTimeText = (android.widget.TextView) bindings[12];
        this.recordTimeText.setTag(null);
        this.recordStartText = (android.widget.TextView) bindings[13];
        this.recordStartText.setTag(null);
        this.recordAuditionText = (android.widget.TextView) bindings[14];
        this.recordAuditionText.setTag(null);
        this.recordResetText = (android.widget.TextView) bindings[15];
        this.recordResetText.setTag(null);
        this.recordBackText = (android.widget.TextView) bindings[16];
        this.recordBackText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 12);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It sits in every mask below, so one pass rereads
                // all three States and attaches all listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.PeascodMotionVideoMakeViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.PeascodMotionVideoMakeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of all three read masks, so a new view model causes all three States to
            // be fetched and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x10 appears in none of the masks, so setting the proxy changes no view; the
            // callbacks read mClickProxy when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings. Adding an observed
        // State means a new slot, a larger local field count passed to super, and a new case here.
        switch (localFieldId) {
            case 0 :
                return onViewModelSelectExampleChange(fieldId);
            case 1 :
                return onViewModelAudioUrlChange(fieldId);
            case 2 :
                return onViewModelAudioTimeChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelSelectExampleChange(int fieldId) {
        // Each handler accepts only BR._all; any other property id returns false without marking
        // anything dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelAudioUrlChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelAudioTimeChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.PeascodMotionVideoMakeViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<com.template.cut.base.PeascodVideoExampleBean> viewModelSelectExample = null;
        com.template.cut.base.PeascodVideoExampleBean viewModelSelectExampleGet = null;
        com.template.cut.reform.State<java.lang.String> viewModelAudioUrl = null;
        java.lang.String viewModelAudioUrlGet = null;
        com.template.cut.reform.State<java.lang.String> viewModelAudioTime = null;
        java.lang.String viewModelAudioTimeGet = null;

        // 0x29 is 0x20, 0x8 and 0x1 together. Each read block uses the same mask as the write
        // block that consumes its value, because a skipped read leaves the local null; if the two
        // masks drifted apart, a view could be written with null.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSelectExample()
                viewModelSelectExample = viewModel.getSelectExample();
            }
            // Registered even when the State is null, so slot 0 drops any State that came from a
            // replaced view model.
            updateRegistration(0, viewModelSelectExample);
            if (viewModelSelectExample != null) {
                viewModelSelectExampleGet = viewModelSelectExample.get();
            }
        }

        // 0x2a is 0x20, 0x8 and 0x2: a full refresh, a new view model, or a notification from the
        // audio URL State.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getAudioUrl()
                viewModelAudioUrl = viewModel.getAudioUrl();
            }
            updateRegistration(1, viewModelAudioUrl);
            if (viewModelAudioUrl != null) {
                viewModelAudioUrlGet = viewModelAudioUrl.get();
            }
        }

        // 0x2c is 0x20, 0x8 and 0x4. For example, an audio-time notification sets only 0x4, so
        // this block and the timer text run while the cover and the audio label stay as they were.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.getAudioTime()
                viewModelAudioTime = viewModel.getAudioTime();
            }
            updateRegistration(2, viewModelAudioTime);
            if (viewModelAudioTime != null) {
                viewModelAudioTimeGet = viewModelAudioTime.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, viewModelSelectExampleGet != null ? viewModelSelectExampleGet.getCover() : null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null or empty URL shows the fixed placeholder text. Any non-empty string is shown
            // exactly as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioText, viewModelAudioUrlGet == null || viewModelAudioUrlGet.isEmpty() ? "\u672a\u9009\u62e9\u97f3\u9891" : viewModelAudioUrlGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The time string is shown as given; a null view model, State or value passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTimeText, viewModelAudioTimeGet);
        }
        // Listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.helpText.setOnClickListener(mCallback2);
            this.selectPicText.setOnClickListener(mCallback3);
            this.selectSoundText.setOnClickListener(mCallback4);
            this.dubbingText.setOnClickListener(mCallback5);
            this.recordText.setOnClickListener(mCallback6);
            this.generateText.setOnClickListener(mCallback7);
            // Giving the recording panel its own listener (callback 8, emptyClick) makes it
            // clickable, so taps on its background are handled there and do not reach views behind
            // it.
            this.recordLayout.setOnClickListener(mCallback8);
            this.recordStartText.setOnClickListener(mCallback9);
            this.recordAuditionText.setOnClickListener(mCallback10);
            this.recordResetText.setOnClickListener(mCallback11);
            this.recordBackText.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Every case copies mClickProxy to a local, checks it for null and then calls one
            // method. Ids 9 to 12 belong to the recording panel's start, audition, reset and back
            // texts.
            case 1: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.help();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectPic();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectSoundFile();
                }
                break;
            }
            case 5: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toDubbing();
                }
                break;
            }
            case 6: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toRecord();
                }
                break;
            }
            case 7: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.generateVideo();
                }
                break;
            }
            case 8: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.emptyClick();
                }
                break;
            }
            case 9: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toRecordStart();
                }
                break;
            }
            case 10: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toRecordAudition();
                }
                break;
            }
            case 11: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toRecordReset();
                }
                break;
            }
            case 12: {
                com.template.cut.ui.activity.PeascodMotionVideoMakeActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.recordBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelectExample()
        flag 1 (0x2L): viewModel.getAudioUrl()
        flag 2 (0x4L): viewModel.getAudioTime()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
