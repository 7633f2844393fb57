/*
 * Concrete binding for the short video details layout. It observes three view-model states: the
 * task details bean, the works list and the selected image URL. On each rebind it fills the cover,
 * texts and lists from the task, submits the works, loads the preview image and installs the list
 * adapters; eight click callbacks route through _internalCallbackOnClick to the proxy. Setters and
 * state changes OR bits into mDirtyFlags, and executeBindings clears them under the lock and
 * applies only the blocks their masks hit. Bit 0x400 comes only from invalidateAll and hits every
 * block.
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
 * Binds the task details, the works and the previewed picture; adapters go to their lists and the
 * buttons to the click proxy.
 */
public class ShortVideoDetailsActivityBindingImpl extends ShortVideoDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, with the included title inflated into slot 17 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {17},
            new int[] {R.layout.include_base_title});
        // These views are reached by id only: the demand, material and works lists at 9, 10 and
        // 13, and the full-image preview at 16. All of them are passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_task_child, 9);
        sViewsWithIds.put(R.id.rv_material, 10);
        sViewsWithIds.put(R.id.rv_task_works, 13);
        sViewsWithIds.put(R.id.iv_full_image, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView rewardText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView productText;
    @NonNull
    private final android.widget.TextView tipsText;
    @NonNull
    private final android.widget.TextView demandText;
    @NonNull
    private final android.widget.TextView diskText;
    @NonNull
    private final android.widget.TextView copyDiskText;
    @NonNull
    private final android.widget.TextView helpText;
    @NonNull
    private final android.widget.TextView submitText;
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

    public ShortVideoDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all eighteen slots, including the included title's binding, in one
        // walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShortVideoDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three state slots registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[16]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        // tvPayPeriod comes from slot 5 through the super call, so only its tag is cleared here.
        this.tvPayPeriod.setTag(null);
        this.productText = (android.widget.TextView) bindings[6];
        this.productText.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[7];
        this.tipsText.setTag(null);
        this.demandText = (android.widget.TextView) bindings[8];
        this.demandText.setTag(null);
        this.diskText = (android.widget.TextView) bindings[11];
        this.diskText.setTag(null);
        this.copyDiskText = (android.widget.TextView) bindings[12];
        this.copyDiskText.setTag(null);
        this.helpText = (android.widget.TextView) bindings[14];
        this.helpText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[15];
        this.submitText.setTag(null);
        setContainedBinding(this.includeTitle);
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
        // This runs last so that the first scheduled pass finds every view and callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, and every mask in executeBindings includes it. The first
                // pass therefore installs the adapters, fills every view and wires all eight
                // clicks.
                mDirtyFlags = 0x400L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change also exists while the included title has unapplied bindings.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR ids differ from setter names; for example, BR.cloudCutTaskAdapter goes to
        // setTaskAdapter and BR.shortVideoPicAdapter to setPicAdapter. Unknown ids return false,
        // and a wrong-typed value fails at its cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.ShortVideoDetailsViewModel) variable);
        }
        else if (BR.cloudCutTaskAdapter == variableId) {
            setTaskAdapter((com.template.cut.adapter.CloudCutTaskDetailsAdapter) variable);
        }
        else if (BR.cloudCutLimitAdapter == variableId) {
            setLimitAdapter((com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter) variable);
        }
        else if (BR.cloudCutRewardAdapter == variableId) {
            setRewardAdapter((com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter) variable);
        }
        else if (BR.cloudCutWorksAdapter == variableId) {
            setWorksAdapter((com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter) variable);
        }
        else if (BR.shortVideoPicAdapter == variableId) {
            setPicAdapter((com.template.cut.adapter.ShortVideoPicAdapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.ShortVideoDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in the three state masks 0x519, 0x48a and 0x40c, so a new view model
            // causes all three states to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setTaskAdapter(@Nullable com.template.cut.adapter.CloudCutTaskDetailsAdapter taskAdapter) {
        this.mTaskAdapter = taskAdapter;
        synchronized(this) {
            // Bit 0x10 is in 0x410, which reinstalls the demand list adapter, and in 0x519, which
            // resubmits the task's lists afterwards.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cloudCutTaskAdapter);
        super.requestRebind();
    }

    public void setLimitAdapter(@Nullable com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter limitAdapter) {
        this.mLimitAdapter = limitAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cloudCutLimitAdapter);
        super.requestRebind();
    }

    public void setRewardAdapter(@Nullable com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter rewardAdapter) {
        this.mRewardAdapter = rewardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cloudCutRewardAdapter);
        super.requestRebind();
    }

    public void setWorksAdapter(@Nullable com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter worksAdapter) {
        this.mWorksAdapter = worksAdapter;
        synchronized(this) {
            // Bit 0x80 hits 0x480 for the works adapter and 0x48a, which resubmits the works list.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.cloudCutWorksAdapter);
        super.requestRebind();
    }

    public void setPicAdapter(@Nullable com.template.cut.adapter.ShortVideoPicAdapter picAdapter) {
        this.mPicAdapter = picAdapter;
        synchronized(this) {
            // Bit 0x100 hits 0x500 for the material list adapter and 0x519 for the task views and
            // lists.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shortVideoPicAdapter);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x200 is in no mask, because the proxy is read only when a click arrives.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included title observes with the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelTaskDetailsChange(fieldId);
            case 1 :
                return onViewModelTaskWorksChange(fieldId);
            case 2 :
                return onViewModelSelectImgChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTaskDetailsChange(int fieldId) {
        // Only a whole-object notification marks the state dirty; per-property ids are ignored and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTaskWorksChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSelectImgChange(int fieldId) {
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
        // Taking and clearing the bits atomically keeps a change that arrives during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.ShortVideoDetailsViewModel viewModel = mViewModel;
        com.template.cut.adapter.CloudCutTaskDetailsAdapter taskAdapter = mTaskAdapter;
        com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter limitAdapter = mLimitAdapter;
        com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter rewardAdapter = mRewardAdapter;
        com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter worksAdapter = mWorksAdapter;
        com.template.cut.adapter.ShortVideoPicAdapter picAdapter = mPicAdapter;
        com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<com.template.cut.base.ShortVideoDetailsTaskBean> viewModelTaskDetails = null;
        com.template.cut.base.ShortVideoDetailsTaskBean viewModelTaskDetailsGet = null;
        com.template.cut.reform.State<java.util.List<com.template.cut.base.CloudCutTaskDetailsWorksBean>> viewModelTaskWorks = null;
        java.util.List<com.template.cut.base.CloudCutTaskDetailsWorksBean> viewModelTaskWorksGet = null;
        com.template.cut.reform.State<java.lang.String> viewModelSelectImg = null;
        java.lang.String viewModelSelectImgGet = null;

        // 0x519 combines task 0x1, view model 0x8, task adapter 0x10, pic adapter 0x100 and full
        // 0x400. Including the adapter bits means a new adapter is followed by a resubmit of the
        // task's lists later in this pass. For example, setPicAdapter alone gives 0x100, which
        // hits both 0x500 and 0x519.
        if ((dirtyFlags & 0x519L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskDetails()
                viewModelTaskDetails = viewModel.getTaskDetails();
            }
            // This is called even with null, so the old view model's state is no longer observed
            // in slot 0.
            updateRegistration(0, viewModelTaskDetails);
            if (viewModelTaskDetails != null) {
                viewModelTaskDetailsGet = viewModelTaskDetails.get();
            }
        }

        // 0x48a combines works 0x2, view model 0x8, works adapter 0x80 and full 0x400.
        if ((dirtyFlags & 0x48aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskWorks()
                viewModelTaskWorks = viewModel.getTaskWorks();
            }
            updateRegistration(1, viewModelTaskWorks);
            if (viewModelTaskWorks != null) {
                // get() is called only on a non-null state, but the value it returns may still be
                // null.
                viewModelTaskWorksGet = viewModelTaskWorks.get();
            }
        }

        // 0x40c combines selected image 0x4, view model 0x8 and full 0x400; no adapter bit is
        // involved because the preview is a single image.
        if ((dirtyFlags & 0x40cL) != 0) {
            if (viewModel != null) {
                // read viewModel.getSelectImg()
                viewModelSelectImg = viewModel.getSelectImg();
            }
            // Slot 2 ties later changes of the selected image to onViewModelSelectImgChange.
            updateRegistration(2, viewModelSelectImg);
            if (viewModelSelectImg != null) {
                viewModelSelectImgGet = viewModelSelectImg.get();
            }
        }
        // 0x410 combines task adapter 0x10 and full 0x400.
        if ((dirtyFlags & 0x410L) != 0) {
            // A null adapter is skipped, which leaves whatever adapter the list already had.
            if (taskAdapter != null) {
                com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.demandList, taskAdapter);
            }
        }
        // 0x500 combines pic adapter 0x100 and full 0x400, and the pic adapter goes on
        // materialList.
        if ((dirtyFlags & 0x500L) != 0) {
            if (picAdapter != null) {
                com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.materialList, picAdapter);
            }
        }
        // 0x480 combines works adapter 0x80 and full 0x400.
        if ((dirtyFlags & 0x480L) != 0) {
            if (worksAdapter != null) {
                com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.worksList, worksAdapter);
            }
        }
        if ((dirtyFlags & 0x519L) != 0) {
            // With no task, every text is set to null and demandList and materialList receive
            // null. tipsText shows the pay type and diskText the attachment description.
            com.template.cut.base.ShortVideoDetailsTaskBean task = viewModelTaskDetailsGet;
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, task != null ? task.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, task != null ? task.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, task != null ? task.getFormatMaxReward() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, task != null ? task.getFormatTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productText, task != null ? task.getProductName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, task != null ? task.getPayType() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.demandText, task != null ? task.getBasicDemand() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diskText, task != null ? task.getAttachmentDescription() : null);
            // demandList receives the task's other demands, not its basic demand, which goes to
            // demandText.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.demandList, task != null ? task.getOtherDemand() : null);
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.materialList, task != null ? task.getMaterials() : null);
        }
        if ((dirtyFlags & 0x48aL) != 0) {
            // The works list is submitted exactly as the state holds it, which is null when there
            // is no view model or state.
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.worksList, viewModelTaskWorksGet);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            // The preview loads the selected URL without cropping; a null URL is passed through
            // unchanged.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrlNoCrop(this.imagePreview, viewModelSelectImgGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The fixed title text and all eight click listeners depend on no variable, so they
            // are set only on a full invalidation.
            this.includeTitle.setTitle("\u77ed\u5267\u4efb\u52a1");
            this.includeTitle.setClickBack(mCallback1);
            this.productText.setOnClickListener(mCallback2);
            this.tipsText.setOnClickListener(mCallback3);
            this.diskText.setOnClickListener(mCallback4);
            this.copyDiskText.setOnClickListener(mCallback5);
            this.helpText.setOnClickListener(mCallback6);
            this.submitText.setOnClickListener(mCallback7);
            this.imagePreview.setOnClickListener(mCallback8);
        }
        // Flushes the included title's bindings so that the title and back callback reach its
        // views in this pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the proxy at click time and does nothing if none has been set.
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // productText and tipsText share toTipsDialog and are told apart by the
                    // argument, 1 or 2.
                    clickProxy.toTipsDialog(1);
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toTipsDialog(2);
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toBaiDuDisk();
                }
                break;
            }
            case 5: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // copyDiskText passes 2 to copyContent.
                    clickProxy.copyContent(2);
                }
                break;
            }
            case 6: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toQuestionHelp();
                }
                break;
            }
            case 7: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.submitTask();
                }
                break;
            }
            case 8: {
                com.template.cut.ui.activity.ShortVideoDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // A click on the preview image itself calls lookImageCancel.
                    clickProxy.lookImageCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTaskDetails()
        flag 1 (0x2L): viewModel.getTaskWorks()
        flag 2 (0x4L): viewModel.getSelectImg()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): taskAdapter
        flag 5 (0x20L): limitAdapter
        flag 6 (0x40L): rewardAdapter
        flag 7 (0x80L): worksAdapter
        flag 8 (0x100L): picAdapter
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): null
    flag mapping end*/
}
