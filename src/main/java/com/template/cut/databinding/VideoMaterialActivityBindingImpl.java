/*
 * Drives the material screen from a view model and a click proxy. The view model exposes six
 * observable values, each registered in executeBindings under a fixed slot from 0 to 5. A change
 * in one raises its own dirty bit through onFieldChange, which schedules another pass that
 * re-reads only the affected values and rewrites the views that use them. setViewModel raises 0x40
 * so every value is re-read, and invalidateAll raises 0x100, which also attaches the five click
 * listeners. Each click is routed through _internalCallbackOnClick to the proxy read at that
 * moment.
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
 * Binds the task, the material counts and the download progress; buttons call the click proxy.
 */
public class VideoMaterialActivityBindingImpl extends VideoMaterialActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the player (slot 3) and the animated image (slot 10) are found by id. The root and
        // the other nine views fill the remaining slots of the 12 from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.iv_item_anim, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView helpText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView videoNumText;
    @NonNull
    private final android.widget.TextView audioNumText;
    @NonNull
    private final android.widget.TextView videoDownText;
    @NonNull
    private final android.widget.TextView audioDownText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    private final android.widget.TextView progressText;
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

    public VideoMaterialActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoMaterialActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observed-field slot for each view-model value registered in
        // executeBindings.
        super(bindingComponent, root, 6
            , (com.template.cut.widght.CommonVideoPlayer) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        // Like the root, each view found by tag has that tag cleared right after lookup.
        this.backImage.setTag(null);
        this.helpText = (android.widget.TextView) bindings[2];
        this.helpText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.videoNumText = (android.widget.TextView) bindings[5];
        this.videoNumText.setTag(null);
        this.audioNumText = (android.widget.TextView) bindings[6];
        this.audioNumText.setTag(null);
        this.videoDownText = (android.widget.TextView) bindings[7];
        this.videoDownText.setTag(null);
        this.audioDownText = (android.widget.TextView) bindings[8];
        this.audioDownText.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.loadingLayout.setTag(null);
        this.progressText = (android.widget.TextView) bindings[11];
        this.progressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener, including mCallback1 above, carries the sourceId that
        // _internalCallbackOnClick switches on: 1 back, 2 help, 3 video download, 4 audio
        // download, 5 loading cover.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, the full-refresh bit. Every mask in executeBindings includes it,
                // so a full refresh recomputes every view and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the nine bits is set, including 0x100 right after construction and
            // before the first pass.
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
            setViewModel((com.template.cut.ui.activity.VideoMaterialViewModel) variable);
        }
        else if (BR.click == variableId) {
            // The click proxy's layout name is click, so callers use BR.click.
            setClick((com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.VideoMaterialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 appears in every value mask, so a new view model re-reads all six values and
            // moves every registration to the new model's holders.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind merges requests, so setting the model and the proxy back to back still
        // yields one pass that covers bits 0x40 and 0x80.
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // No branch tests 0x80. Clicks read mClick at click time, so a new proxy takes effect
            // without rewriting any view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number equals the slot given to updateRegistration, and slot n raises bit 1<<n.
        // For example, slot 4 (the download total) raises 0x10.
        switch (localFieldId) {
            case 0 :
                return onViewModelGoodsDataChange(fieldId);
            case 1 :
                return onViewModelVideoNumChange(fieldId);
            case 2 :
                return onViewModelAudioNumChange(fieldId);
            case 3 :
                return onViewModelDownloadedNumChange(fieldId);
            case 4 :
                return onViewModelDownloadTotalChange(fieldId);
            case 5 :
                return onViewModelLoadingShowChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelGoodsDataChange(int fieldId) {
        // Like the five handlers below, only a whole-object change (BR._all) counts. Any other
        // field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelVideoNumChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelAudioNumChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelDownloadedNumChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelDownloadTotalChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelLoadingShowChange(int fieldId) {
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
        // Copying and clearing under one lock means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.VideoMaterialViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
        // Locals start null so a skipped block leaves its value unread. Each one is used only
        // inside a branch guarded by the same mask that filled it.
        com.template.cut.reform.State<com.template.cut.base.HomeTaskState> viewModelGoodsData = null;
        com.template.cut.base.HomeTaskState viewModelGoodsDataGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelVideoNum = null;
        java.lang.Integer viewModelVideoNumGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelAudioNum = null;
        java.lang.Integer viewModelAudioNumGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelDownloadedNum = null;
        java.lang.Integer viewModelDownloadedNumGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelDownloadTotal = null;
        java.lang.Integer viewModelDownloadTotalGet = null;
        com.template.cut.reform.State<java.lang.Boolean> viewModelLoadingShow = null;
        java.lang.Boolean viewModelLoadingShowGet = null;

        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                // read viewModel.getGoodsData()
                viewModelGoodsData = viewModel.getGoodsData();
            }
            // When the view model is null, a null holder is registered, which drops the listener
            // on the previous holder so an old model stops raising bits here.
            updateRegistration(0, viewModelGoodsData);
            if (viewModelGoodsData != null) {
                viewModelGoodsDataGet = viewModelGoodsData.get();
            }
        }

        if ((dirtyFlags & 0x142L) != 0) {
            if (viewModel != null) {
                // read viewModel.getVideoNum()
                viewModelVideoNum = viewModel.getVideoNum();
            }
            // Slot 1 must stay paired with bit 0x2 in onViewModelVideoNumChange and with mask
            // 0x142. Changing one of the three alone stops the video count from updating.
            updateRegistration(1, viewModelVideoNum);
            if (viewModelVideoNum != null) {
                viewModelVideoNumGet = viewModelVideoNum.get();
            }
        }

        if ((dirtyFlags & 0x144L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAudioNum()
                viewModelAudioNum = viewModel.getAudioNum();
            }
            updateRegistration(2, viewModelAudioNum);
            if (viewModelAudioNum != null) {
                viewModelAudioNumGet = viewModelAudioNum.get();
            }
        }

        // Downloaded and total share mask 0x158 (bits 0x8, 0x10, 0x40 and 0x100) because the
        // progress text needs both. For example, a total change sets 0x10, both blocks run, and
        // the text shows the current downloaded count over the new total, such as 3/10.
        if ((dirtyFlags & 0x158L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDownloadedNum()
                viewModelDownloadedNum = viewModel.getDownloadedNum();
            }
            updateRegistration(3, viewModelDownloadedNum);
            if (viewModelDownloadedNum != null) {
                viewModelDownloadedNumGet = viewModelDownloadedNum.get();
            }
        }

        if ((dirtyFlags & 0x158L) != 0) {
            if (viewModel != null) {
                // read viewModel.getDownloadTotal()
                viewModelDownloadTotal = viewModel.getDownloadTotal();
            }
            updateRegistration(4, viewModelDownloadTotal);
            if (viewModelDownloadTotal != null) {
                viewModelDownloadTotalGet = viewModelDownloadTotal.get();
            }
        }

        // Mask 0x160 joins the loading bit 0x20 with the view-model and full-refresh bits.
        if ((dirtyFlags & 0x160L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLoadingShow()
                viewModelLoadingShow = viewModel.getLoadingShow();
            }
            updateRegistration(5, viewModelLoadingShow);
            if (viewModelLoadingShow != null) {
                viewModelLoadingShowGet = viewModelLoadingShow.get();
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The title is written even for null goods data, in which case the text view receives
            // null.
            java.lang.String video = viewModelGoodsDataGet != null ? viewModelGoodsDataGet.getVideo() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGoodsDataGet != null ? viewModelGoodsDataGet.getTitle() : null);
            // The player only gets a new source for a non-empty URL, so a null or empty goods
            // video keeps whatever the player already had. The third argument is always true.
            if (video != null && !video.isEmpty()) {
                com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, video, true);
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // safeUnbox turns a missing count into 0, so the label reads its fixed prefix followed
            // by 0 until a count arrives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoNumText, "\u89c6\u9891\u7d20\u6750\uff1a" + ViewDataBinding.safeUnbox(viewModelVideoNumGet));
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioNumText, "\u97f3\u9891\u7d20\u6750\uff1a" + ViewDataBinding.safeUnbox(viewModelAudioNumGet));
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // Shows downloaded over total after a fixed prefix. For example, 2 of 5 gives the
            // prefix followed by 2/5, and either missing value shows as 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, "\u4e0b\u8f7d\u4e2d " + ViewDataBinding.safeUnbox(viewModelDownloadedNumGet) + "/" + ViewDataBinding.safeUnbox(viewModelDownloadTotalGet));
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // A null flag unboxes to false, so the loading cover is GONE unless the view model
            // holds true.
            this.loadingLayout.setVisibility(ViewDataBinding.safeUnbox(viewModelLoadingShowGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.helpText.setOnClickListener(mCallback2);
            this.videoDownText.setOnClickListener(mCallback3);
            this.audioDownText.setOnClickListener(mCallback4);
            // The loading cover has its own listener, so taps on it go to emptyClick rather than
            // to the views beneath it.
            this.loadingLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mClick afresh and skips the call when it is null, so clicks before
        // setClick do nothing.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toQuestionHelp();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
                if (click != null) {
                    // Video and audio downloads share one proxy method: the argument is 0 from the
                    // video download text and 1 from the audio download text.
                    click.downloadAllMaterial(0);
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.downloadAllMaterial(1);
                }
                break;
            }
            case 5: {
                com.template.cut.ui.activity.VideoMaterialActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.emptyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getGoodsData()
        flag 1 (0x2L): viewModel.getVideoNum()
        flag 2 (0x4L): viewModel.getAudioNum()
        flag 3 (0x8L): viewModel.getDownloadedNum()
        flag 4 (0x10L): viewModel.getDownloadTotal()
        flag 5 (0x20L): viewModel.getLoadingShow()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/
}
