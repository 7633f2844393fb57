/*
 * Shows one downloaded resource. The view model exposes two States, the resource details and a
 * file path, and each is registered as an observable slot. When the details give file type 1, the
 * video player is shown and given the path. Any other type, or no details yet, shows the photo
 * view and loads the path as an image without cropping. The title bar takes the resource title and
 * a back click that goes to the ClickProxy. executeBindings reads and clears the dirty bits under
 * the lock before updating views and running the title's bindings.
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
 * Shows the downloaded file by its type: a picture in the photo view, a video in the player.
 */
public class ResourcePicVideoActivityBindingImpl extends ResourcePicVideoActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, photo view 1, the id-mapped player 2, and the included title at 3,
        // attached directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ResourcePicVideoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResourcePicVideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the details State and 1 for the file path State.
        super(bindingComponent, root, 2
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (com.template.cut.widght.CommonVideoPlayer) bindings[2]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit here. The lower four bits track the two States
                // and the two variables.
                mDirtyFlags = 0x10L;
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.resourcePicVideoVm == variableId) {
            setResourcePicVideoVm((com.template.cut.ui.resource.ResourcePicVideoViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.resource.ResourcePicVideoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResourcePicVideoVm(@Nullable com.template.cut.ui.resource.ResourcePicVideoViewModel resourcePicVideoVm) {
        this.mResourcePicVideoVm = resourcePicVideoVm;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x17, so a new view model rereads both States.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resourcePicVideoVm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.resource.ResourcePicVideoActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x8 is left out of every mask; the proxy is only read when the back click fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is details and 1
        // is the file path. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVmDetailsResultChange(fieldId);
            case 1 :
                return onVmFilePathChange(fieldId);
        }
        return false;
    }
    private boolean onVmDetailsResultChange(int fieldId) {
        // Only a whole-object notification marks the details dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmFilePathChange(int fieldId) {
        // Same rule for the path State, which raises 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.template.cut.ui.resource.ResourcePicVideoViewModel resourcePicVideoVm = mResourcePicVideoVm;
        com.template.cut.ui.resource.ResourcePicVideoActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<com.template.cut.base.ResourceBean> vmDetailsResult = null;
        com.template.cut.base.ResourceBean vmDetailsResultGet = null;
        com.template.cut.reform.State<java.lang.String> vmFilePath = null;
        java.lang.String vmFilePathGet = null;

        // Mask 0x17 is bits 0x1, 0x2, 0x4 and 0x10. For example, a path-only change (dirty 0x2)
        // still rereads both States, because all three blocks share one mask.
        if ((dirtyFlags & 0x17L) != 0) {
            if (resourcePicVideoVm != null) {
                // read resourcePicVideoVm.getDetailsResult()
                vmDetailsResult = resourcePicVideoVm.getDetailsResult();
            }
            // Called with null when there is no view model, which stops observing any State
            // watched before.
            updateRegistration(0, vmDetailsResult);
            if (vmDetailsResult != null) {
                vmDetailsResultGet = vmDetailsResult.get();
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            if (resourcePicVideoVm != null) {
                // read resourcePicVideoVm.getFilePath()
                vmFilePath = resourcePicVideoVm.getFilePath();
            }
            updateRegistration(1, vmFilePath);
            if (vmFilePath != null) {
                vmFilePathGet = vmFilePath.get();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Only file type 1 counts as video. With null details isVideo is false, so the photo
            // view shows and the player hides until details arrive.
            boolean isVideo = vmDetailsResultGet != null && vmDetailsResultGet.getFileType() == 1;
            this.includeTitle.setTitle(vmDetailsResultGet != null ? vmDetailsResultGet.getTitle() : null);
            this.photoView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
            this.videoPlayer.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // Visibility changes even when the path is empty, but nothing loads until a non-empty
            // path arrives. For example, details of type 1 with an empty path show an empty
            // player.
            if (vmFilePathGet != null && !vmFilePathGet.isEmpty()) {
                if (isVideo) {
                    com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, vmFilePathGet, true);
                } else {
                    com.template.cut.bind.ImageViewBindingAdapter.glideUrlNoCrop(this.photoView, vmFilePathGet);
                }
            }
        }
        // The back listener never changes, so it is set only on the full-invalidate bit.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeTitle.setClickBack(mCallback1);
        }
        // Runs the title's own pending bindings now, after the title text and listener above are
        // applied.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at click time; a null proxy makes the back tap do nothing.
                com.template.cut.ui.resource.ResourcePicVideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcePicVideoVm.getDetailsResult()
        flag 1 (0x2L): resourcePicVideoVm.getFilePath()
        flag 2 (0x4L): resourcePicVideoVm
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
