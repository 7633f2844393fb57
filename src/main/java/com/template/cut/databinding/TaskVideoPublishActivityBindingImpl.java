/*
 * Binds a TaskVideoPublishViewModel and a ClickProxy to the publish screen. The view model's video
 * State (slot 0) supplies the video title and the URL for the player, and its child task State
 * (slot 1) supplies the task text. Both states are observed, so onFieldChange sets the matching
 * bit and executeBindings rereads only that part. A fixed title and two click listeners are set on
 * invalidate-all passes: the title bar's back click calls back() and the publish text calls
 * toDY(), each on the proxy read at click time. Invalidation, pending checks, the lifecycle owner
 * and binding passes are all forwarded to the included title bar.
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
 * Plays the task video and shows the task; publishing goes to the click proxy.
 */
public class TaskVideoPublishActivityBindingImpl extends TaskVideoPublishActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. include_base_title is included under the root, slot 0, and its
        // binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // Only the player is located by id, in slot 1. Slots 2 to 4 come from the layout, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.video_player, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView publishText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public TaskVideoPublishActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskVideoPublishActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching registration slots 0 and 1 and the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.template.cut.widght.CommonVideoPlayer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVideoTitle.setTag(null);
        this.tvTaskDetails.setTag(null);
        this.publishText = (android.widget.TextView) bindings[4];
        this.publishText.setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Leaves only 0x10 set. That bit is in both data masks and in the fixed-setup test, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidation is forwarded so the title bar redraws in the same pass.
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
        // The included title bar's pending work counts as pending here, because it runs only
        // through executeBindingsOn below.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm goes to setVm and click goes to setClick. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.activity.TaskVideoPublishViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.activity.TaskVideoPublishActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.template.cut.ui.activity.TaskVideoPublishViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model rereads and re-registers both
            // states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.activity.TaskVideoPublishActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x8 is in no mask below. The proxy is read only when a click arrives, so no view
            // needs rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the video state and 1 the
        // child task state.
        switch (localFieldId) {
            case 0 :
                return onVmVideoBeanChange(fieldId);
            case 1 :
                return onVmTaskChildBeanChange(fieldId);
        }
        return false;
    }
    private boolean onVmVideoBeanChange(int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmTaskChildBeanChange(int fieldId) {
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
        com.template.cut.ui.activity.TaskVideoPublishViewModel vm = mVm;
        com.template.cut.ui.activity.TaskVideoPublishActivity.ClickProxy click = mClick;
        com.template.cut.reform.State<com.template.cut.base.TaskVideoBean> vmVideoBean = null;
        com.template.cut.base.TaskVideoBean vmVideoBeanGet = null;
        com.template.cut.reform.State<com.template.cut.base.TaskChildBean> vmTaskChildBean = null;
        com.template.cut.base.TaskChildBean vmTaskChildBeanGet = null;

        // 0x15 = 0x1 (video state) | 0x4 (vm) | 0x10 (invalidate-all). For example, a change only
        // in the child task state gives 0x2, which fails this test, so the player is not handed
        // the URL again.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.getVideoBean()
                vmVideoBean = vm.getVideoBean();
            }
            // This call runs even for a null state, which removes any earlier listener in slot 0.
            updateRegistration(0, vmVideoBean);
            if (vmVideoBean != null) {
                vmVideoBeanGet = vmVideoBean.get();
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.getTaskChildBean()
                vmTaskChildBean = vm.getTaskChildBean();
            }
            updateRegistration(1, vmTaskChildBean);
            if (vmTaskChildBean != null) {
                vmTaskChildBeanGet = vmTaskChildBean.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            java.lang.String url = vmVideoBeanGet != null ? vmVideoBeanGet.getUrl() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, vmVideoBeanGet != null ? vmVideoBeanGet.getTitle() : null);
            // A null or empty URL leaves the player as it was. For example, a video bean with an
            // empty URL still sets tvVideoTitle but skips IjkBindingAdapter.ijkUrl.
            if (url != null && !url.isEmpty()) {
                com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, url, true);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Either a null state or a null bean clears the task text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskDetails, vmTaskChildBean != null && vmTaskChildBeanGet != null ? vmTaskChildBeanGet.getTitle() : null);
        }
        // Bit 0x10 is set only by invalidateAll, which includes the constructor's call, so the
        // fixed title and listeners are applied then and not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeTitle.setTitle("\u53d1\u5e03\u89c6\u9891");
            this.includeTitle.setClickBack(mCallback1);
            this.publishText.setOnClickListener(mCallback2);
        }
        // Runs the title bar's pending bindings after its title and back click were set above.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is mCallback1 (the title bar's back click) and sourceId 2 is mCallback2 (the
        // publish text). With no proxy set, either click is ignored.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.TaskVideoPublishActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.TaskVideoPublishActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toDY();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getVideoBean()
        flag 1 (0x2L): vm.getTaskChildBean()
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
