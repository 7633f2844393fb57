/*
 * Fills the tuning screen's views from the layout and keeps them in step with the view model and
 * the click proxy. mapBindings collects 13 views into an array, the constructor picks them out by
 * index, and invalidateAll schedules a first full pass. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only what they cover. Clicks on three views arrive through numbered
 * OnClickListener instances and are routed to the current click proxy.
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
 * Shows the tuning progress from the view model; select and create call the click proxy.
 */
public class VideoTuningActivityBindingImpl extends VideoTuningActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the bindings array: 2 is uiBackground, 4 is videoPath and 11 is progressText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_blur_image, 2);
        sViewsWithIds.put(R.id.tv_video_path, 4);
        sViewsWithIds.put(R.id.tv_tuning_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView selectText;
    @NonNull
    private final android.widget.TextView progressText;
    @NonNull
    private final android.widget.TextView createText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public VideoTuningActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoTuningActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed value, the tuning progress LiveData, which
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.selectText = (android.widget.TextView) bindings[3];
        this.selectText.setTag(null);
        this.videoLog.setTag(null);
        this.canvasLog.setTag(null);
        this.flowerLog.setTag(null);
        this.musicLog.setTag(null);
        this.stickerLog.setTag(null);
        this.videoRes.setTag(null);
        this.progressText = (android.widget.TextView) bindings[11];
        this.createText = (android.widget.TextView) bindings[12];
        this.createText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. 0x8 matches both masks in
                // executeBindings (0xb and 0x8), so it stands for a full pass that sets the
                // progress text and installs the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is non-zero while a change is waiting for executeBindings, which resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.VideoTuningViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.VideoTuningActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.VideoTuningViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so the next pass re-reads the progress LiveData from the
            // new model and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.VideoTuningActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings. Clicks read mClickProxy at the moment
            // they happen, so a new proxy needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tuning progress LiveData registered in executeBindings; no other
        // local field is observed.
        switch (localFieldId) {
            case 0 :
                return onViewModelTuningProgressChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTuningProgressChange(int fieldId) {
        // Only BR._all marks the field dirty, because a LiveData change carries no finer field id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. A change that lands during this pass
            // sets new bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.VideoTuningViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.VideoTuningActivity.ClickProxy clickProxy = mClickProxy;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTuningProgress = null;
        java.lang.String viewModelTuningProgressGet = null;

        // 0xb covers a progress change, a new view model and the first pass. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0xb is 2, so the text is refreshed.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTuningProgress()
                viewModelTuningProgress = viewModel.getTuningProgress();
            }
            // This is called even with null, so the observer on an old model's LiveData is removed
            // when the model goes away.
            updateLiveDataRegistration(0, viewModelTuningProgress);
            if (viewModelTuningProgress != null) {
                viewModelTuningProgressGet = viewModelTuningProgress.getValue();
            }
        }
        // When the model or its LiveData is null, the text is set to null and the progress is
        // cleared.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelTuningProgressGet);
        }
        // Only the first pass installs the listeners. They never change afterwards because they
        // look up the click proxy at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.selectText.setOnClickListener(mCallback2);
            this.createText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The proxy is read at click time, so a null proxy turns the click into a no-op;
                // the other two cases do the same.
                com.template.cut.ui.activity.VideoTuningActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.VideoTuningActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectVideo();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.VideoTuningActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.createVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTuningProgress()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
