/*
 * Binds the video make screen to a PeascodVideoMakeViewModel and a ClickProxy. The view model has
 * three State holders, for the video, its details and a progress value. Each is registered as an
 * observed field, so a change in any of them sets its own dirty bit and requests a rebind.
 * executeBindings reads only the holders whose own bit, or the vm or full-invalidate bit, is set.
 * It then writes the title, the player url, the content text and the progress. Four click
 * listeners, each carrying a source id, route back into _internalCallbackOnClick, which calls the
 * matching proxy method.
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
 * Plays the chosen video and shows its details and progress; buttons call the click proxy.
 */
public class PeascodVideoMakeActivityBindingImpl extends PeascodVideoMakeActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id into slots 2, 4, 5
        // and 6, the same slots passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.tv_video_time, 4);
        sViewsWithIds.put(R.id.tv_video_preview, 5);
        sViewsWithIds.put(R.id.tv_record_play, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView makeText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public PeascodVideoMakeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots in all; slots 0, 1, 3, 7, 8 and 9 hold the views this class binds
        // directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PeascodVideoMakeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed fields: slot 0 is the video result, 1 the details result and 2
        // the progress, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.template.cut.widght.FirstVideoIjk) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[8];
        this.contentText.setTag(null);
        this.makeText = (android.widget.TextView) bindings[9];
        this.makeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Called last, after every view and listener field is set, because the rebind it requests
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, but every mask in executeBindings includes it, so a full
                // invalidate re-reads all three states and reattaches the listeners.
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
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.activity.PeascodVideoMakeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.template.cut.ui.activity.PeascodVideoMakeViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x8 is part of the 0x29, 0x2a and 0x2c masks, so a new view model re-reads all
            // three holders.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // No mask tests 0x10, so a new proxy changes no view. It takes effect on the next tap,
            // because the click handlers read mClick at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVmVideoResultChange(fieldId);
            case 1 :
                return onVmDetailsResultChange(fieldId);
            case 2 :
                return onVmProgressChange(fieldId);
        }
        return false;
    }
    private boolean onVmVideoResultChange(int fieldId) {
        // Only a BR._all notice marks the holder dirty; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmDetailsResultChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmProgressChange(int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.PeascodVideoMakeViewModel vm = mVm;
        com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click = mClick;
        com.template.cut.reform.State<com.template.cut.base.PeascodVideoBean> vmVideoResult = null;
        com.template.cut.base.PeascodVideoBean vmVideoResultGet = null;
        com.template.cut.reform.State<com.template.cut.base.PeascodOfficeVideoDetailsBean> vmDetailsResult = null;
        com.template.cut.base.PeascodOfficeVideoDetailsBean vmDetailsResultGet = null;
        com.template.cut.reform.State<java.lang.Integer> vmProgress = null;
        java.lang.Integer vmProgressGet = null;

        // 0x29 is 0x20 | 0x8 | 0x1: a full invalidate, a new vm or a video result notice. After
        // setVm alone the bits are 0x8, so this block and the next two all run.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vm != null) {
                // read vm.getVideoResult()
                vmVideoResult = vm.getVideoResult();
            }
            // Runs even when vm is null, so the observer leaves the old holder; with a new holder,
            // its later changes reach onVmVideoResultChange.
            updateRegistration(0, vmVideoResult);
            if (vmVideoResult != null) {
                vmVideoResultGet = vmVideoResult.get();
            }
        }

        // 0x2a swaps bit 0x1 for 0x2, so a details notice alone leaves the video and the progress
        // untouched.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (vm != null) {
                // read vm.getDetailsResult()
                vmDetailsResult = vm.getDetailsResult();
            }
            updateRegistration(1, vmDetailsResult);
            if (vmDetailsResult != null) {
                vmDetailsResultGet = vmDetailsResult.get();
            }
        }

        // 0x2c uses bit 0x4 for progress notices.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                // read vm.getProgress()
                vmProgress = vm.getProgress();
            }
            updateRegistration(2, vmProgress);
            if (vmProgress != null) {
                vmProgressGet = vmProgress.get();
            }
        }
        // Uses the same mask as the read above, so the values written were read in this pass. A
        // missing bean gives a null title and a null url.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmVideoResultGet != null ? vmVideoResultGet.getTitle() : null);
            com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, vmVideoResultGet != null ? vmVideoResultGet.getVideo() : null, true);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, vmDetailsResultGet != null ? vmDetailsResultGet.getContent() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // safeUnbox turns a null Integer into 0, so the bar drops to zero when the vm or its
            // progress is missing.
            this.progressBar.setProgress(ViewDataBinding.safeUnbox(vmProgressGet));
        }
        // The listeners are attached only on a full invalidate; the constructor's invalidateAll
        // makes the first pass do it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.tvVideoPreview.setOnClickListener(mCallback2);
            this.tvRecordPlay.setOnClickListener(mCallback3);
            this.makeText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The ids follow the constructor: 1 is the back image, 2 the preview text, 3 the
        // record-play text and 4 the make text. With no proxy set, the click is ignored.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.previewVideo();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.audio();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.PeascodVideoMakeActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toMake();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getVideoResult()
        flag 1 (0x2L): vm.getDetailsResult()
        flag 2 (0x4L): vm.getProgress()
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
