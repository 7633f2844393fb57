/*
 * Binds a TaskVideoViewModel and a ClickProxy to the lesson screen. The view model supplies three
 * State holders: the current child task, the parent task and the progress. These are registered as
 * observed fields in slots 0, 1 and 2, and when one reports a change, onFieldChange sets its dirty
 * bit so that the next executeBindings rereads only the views that depend on it. The child task
 * fills the title and duration, the parent task's title goes to both the included title bar and
 * tvSubtitle, and the progress drives the ProgressBar. The included title bar is kept in step:
 * invalidation, pending checks, the lifecycle owner and binding passes all reach it, and its back
 * click ends in clickProxy.back().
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
 * A course lesson: the player (i) with its loading (b) and replay (a) marks, progress, the
 * lesson and the course's other lessons (d).
 */
public class TaskVideoActivityBindingImpl extends TaskVideoActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. The include_base_title layout is included under slot 0, the root,
        // and its binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {9},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // These four views are located by id into slots 1, 2, 3 and 8. The views in the other
        // slots, 4 to 7, are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.video_loading, 2);
        sViewsWithIds.put(R.id.iv_video_replay, 3);
        sViewsWithIds.put(R.id.rv_videos, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public TaskVideoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TaskVideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching registration slots 0 to 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.template.cut.widght.CustomtVideoIjk) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSubtitle.setTag(null);
        // Links the included title binding to this binding as its container. This is done before
        // the first invalidateAll, which also invalidates the include.
        setContainedBinding(this.includeBaseTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x20 set. That bit is part of every mask in executeBindings, so the
        // first pass reads all three states and sets the back click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is a single bit, 0x20, rather than every bit, because each mask
                // below already includes it.
                mDirtyFlags = 0x20L;
        }
        // Invalidating this screen also invalidates the title bar, so both redraw in the next
        // pass.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, because that work runs
        // only when executeBindings reaches executeBindingsOn.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm goes to setViewModel and clickProxy goes to setClickProxy. Any other id returns
        // false.
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.TaskVideoViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.TaskVideoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.TaskVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks (0x29, 0x2a and 0x2c), so a new view model rereads and
            // re-registers every state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.TaskVideoActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings. The proxy is read only when a click
            // arrives, so setting it just stores it and changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is the child task
        // state, 1 the task state and 2 the progress state. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelTaskChildResultChange(fieldId);
            case 1 :
                return onViewModelTaskResultChange(fieldId);
            case 2 :
                return onViewModelProgressChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTaskChildResultChange(int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. Any other field id
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTaskResultChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelProgressChange(int fieldId) {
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
        com.template.cut.ui.activity.TaskVideoViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.TaskVideoActivity.ClickProxy clickProxy = mClickProxy;
        // These locals start as null, so a missing view model or state leads to null texts and
        // progress 0.
        com.template.cut.reform.State<com.template.cut.base.TaskChildBean> viewModelTaskChildResult = null;
        com.template.cut.base.TaskChildBean viewModelTaskChildResultGet = null;
        com.template.cut.reform.State<com.template.cut.base.TaskBean> viewModelTaskResult = null;
        com.template.cut.base.TaskBean viewModelTaskResultGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressGet = null;

        // 0x29 = 0x1 (child task state) | 0x8 (view model) | 0x20 (invalidate-all). For example, a
        // change in the progress state alone gives 0x4, which fails this test, so the child task
        // is not reread.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskChildResult()
                viewModelTaskChildResult = viewModel.getTaskChildResult();
            }
            // This call runs even when the state is null, which removes any earlier listener in
            // slot 0, so a replaced or missing view model stops driving this binding.
            updateRegistration(0, viewModelTaskChildResult);
            if (viewModelTaskChildResult != null) {
                viewModelTaskChildResultGet = viewModelTaskChildResult.get();
            }
        }

        // 0x2a = 0x2 (task state) | 0x8 (view model) | 0x20 (invalidate-all).
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskResult()
                viewModelTaskResult = viewModel.getTaskResult();
            }
            updateRegistration(1, viewModelTaskResult);
            if (viewModelTaskResult != null) {
                viewModelTaskResultGet = viewModelTaskResult.get();
            }
        }

        // 0x2c = 0x4 (progress state) | 0x8 (view model) | 0x20 (invalidate-all).
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.getProgress()
                viewModelProgress = viewModel.getProgress();
            }
            updateRegistration(2, viewModelProgress);
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
        }
        // These view writes use the same masks as the reads above, so a view is written only in a
        // pass where its value was reread.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTaskChildResultGet != null ? viewModelTaskChildResultGet.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelTaskChildResultGet != null ? viewModelTaskChildResultGet.getStudyDuration() : null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            java.lang.String taskTitle = viewModelTaskResultGet != null ? viewModelTaskResultGet.getTitle() : null;
            // The parent task's title is written twice: into the title bar's variable and into
            // tvSubtitle.
            this.includeBaseTitle.setTitle(taskTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, taskTitle);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing progress value shows an empty
            // bar instead of throwing on unboxing.
            this.progressBar.setProgress(ViewDataBinding.safeUnbox(viewModelProgressGet));
        }
        // The back listener never changes, so it is set only in passes that follow invalidateAll,
        // including the first one.
        if ((dirtyFlags & 0x20L) != 0) {
            this.includeBaseTitle.setClickBack(mCallback1);
        }
        // Runs the include's pending bindings in this same pass, after its title and back click
        // were set above.
        executeBindingsOn(includeBaseTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is mCallback1, the title bar's back click. The proxy is read at click time,
        // and a click with no proxy set does nothing.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.TaskVideoActivity.ClickProxy clickProxy = mClickProxy;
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
        flag 0 (0x1L): viewModel.getTaskChildResult()
        flag 1 (0x2L): viewModel.getTaskResult()
        flag 2 (0x4L): viewModel.getProgress()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
