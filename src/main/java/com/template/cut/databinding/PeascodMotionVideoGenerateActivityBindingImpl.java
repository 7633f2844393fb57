/*
 * Binds the motion-video result screen: an included title bar, the task's image and text, and a
 * download button. The view model's getTaskResult() State is observed in slot 0, and its value
 * supplies the cover image URL and the content text. A change notification from that State sets
 * bit 0x1, so the next executeBindings refreshes both views. The title text and the back and
 * download listeners are set only when everything is invalidated, and the click proxy is read at
 * tap time.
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
 * The generated motion video: its picture and text from the task, and the download.
 */
public class PeascodMotionVideoGenerateActivityBindingImpl extends PeascodMotionVideoGenerateActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 0, the root, holds include_base_title, whose binding ends up at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {4},
            new int[] {R.layout.include_base_title});
        // No view is looked up by id; slots 0 to 3 are all found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView downloadText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public PeascodMotionVideoGenerateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeascodMotionVideoGenerateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the task-result State. Only the title
        // binding goes to the base class; the other four views are kept here.
        super(bindingComponent, root, 1
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverImage.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.downloadText = (android.widget.TextView) bindings[3];
        this.downloadText.setTag(null);
        // Makes this binding the title binding's container, so the title's rebind requests go
        // through this one.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh. The title is invalidated separately because these
                // flags do not cover it.
                mDirtyFlags = 0x8L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here the accepted ids are viewModel and clickProxy; an unknown id yields false.
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.PeascodMotionVideoGenerateViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.PeascodMotionVideoGenerateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x4 feeds no block in executeBindings, because the proxy is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelTaskResultChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTaskResultChange(int fieldId) {
        // Reacts only to BR._all; other property ids leave the flags alone and report no change.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.PeascodMotionVideoGenerateViewModel viewModel = this.viewModel;
        com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity.ClickProxy clickProxy = this.clickProxy;
        com.template.cut.reform.State<com.template.cut.base.PeascodOfficeTaskInfo> viewModelTaskResult = null;
        com.template.cut.base.PeascodOfficeTaskInfo viewModelTaskResultGet = null;

        // 0xb covers 0x1, 0x2 and 0x8. After setViewModel (0x2), getTaskResult() is read again and
        // slot 0 is re-registered to the new model's State, even when that State is null, so a
        // replaced model's State no longer drives these views.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskResult()
                viewModelTaskResult = viewModel.getTaskResult();
            }
            updateRegistration(0, viewModelTaskResult);
            if (viewModelTaskResult != null) {
                viewModelTaskResultGet = viewModelTaskResult.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model, State or value, null goes to both the image adapter and the
            // text.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, viewModelTaskResultGet != null ? viewModelTaskResultGet.getImage() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelTaskResultGet != null ? viewModelTaskResultGet.getContent() : null);
        }
        // The title, the back callback and the download listener depend on nothing, so they are
        // set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleInclude.setTitle("\u89c6\u9891\u751f\u6210");
            this.titleInclude.setClickBack(mCallback1);
            this.downloadText.setOnClickListener(mCallback2);
        }
        // The title's own pending bindings run last, after the values above have been handed to
        // it.
        executeBindingsOn(titleInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Case 1 is the title's back callback and case 2 the download text; each case ignores
            // the tap while clickProxy is null.
            case 1: {
                com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.PeascodMotionVideoGenerateActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.toDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTaskResult()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
