/*
 * Keeps the video preview screen in step with its view model. The one observed State, videoResult,
 * yields a video bean whose title goes to the included title and whose video value goes to the
 * player. Setters and State changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits, reads the chain of view model, State and bean only when needed, then updates the
 * views and the title binding. The back and make clicks carry ids 1 and 2 and are forwarded to
 * whatever click proxy is set when they happen.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.base.PeascodVideoBean;
import com.template.cut.reform.State;

public class PeascodVideoPreviewActivityBindingImpl extends PeascodVideoPreviewActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 0 includes include_base_title at index 3, which becomes titleInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {com.template.cut.R.layout.include_base_title});
        // rv_video_tags is found by this id rather than by a binding tag and goes to index 4,
        // which is why tagsRecycler's tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.template.cut.R.id.rv_video_tags, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mOldClickProxyToMakeClickCallback92;
    @Nullable
    public final android.view.View.OnClickListener mOldClickProxyBackClickCallback91;

    public PeascodVideoPreviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PeascodVideoPreviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the videoResult State and 1 is the included title, matching
        // onFieldChange. Array indices: 4 the tags list, 3 the title include, 2 the make text and
        // 1 the player.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.template.cut.widght.FirstVideoIjk) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleInclude);
        this.makeText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mOldClickProxyToMakeClickCallback92 = new OnClickListener(this, 2);
        mOldClickProxyBackClickCallback91 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means full refresh and is in both masks of executeBindings, so the next
                // pass sets the listeners, the title and the video.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.PeascodVideoPreviewViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.PeascodVideoPreviewActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.PeascodVideoPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0x15, so a new view model makes the next pass reread and re-register
            // videoResult.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.activity.PeascodVideoPreviewActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 is in no mask, because clicks read mClickProxy directly and no view depends on
            // it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 comes from the updateRegistration call and 1 from the contained title; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoResult((com.template.cut.reform.State<com.template.cut.base.PeascodVideoBean>) object, fieldId);
            case 1 :
                return onChangeTitleInclude((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelVideoResult(com.template.cut.reform.State<com.template.cut.base.PeascodVideoBean> ViewModelVideoResult, int fieldId) {
        // Only whole-object changes, reported as BR._all, mark the State dirty and trigger a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleInclude(com.template.cut.databinding.IncludeBaseTitleBinding TitleInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is tested in no mask; the title's changes are bound through
                    // executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelVideoResultVideoBeanGetTitle = null;
        java.lang.String viewModelVideoResultVideoBeanGetVideo = null;
        State<PeascodVideoBean> viewModelVideoResult = null;
        PeascodVideoBean viewModelVideoResultVideoBean = null;
        com.template.cut.ui.activity.PeascodVideoPreviewViewModel viewModel = mViewModel;

        synchronized(this) {
            // Flags are copied and zeroed under the lock so a change during the pass sets bits for
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x15 means full refresh, a new view model or a change to videoResult.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.videoResult
                    viewModelVideoResult = viewModel.getVideoResult();
                }
                // Re-registering as local field 0 drops any previously observed State and observes
                // the current one, null included.
                updateRegistration(0, viewModelVideoResult);


                if (viewModelVideoResult != null) {
                    // read viewModel.videoResult.get()
                    viewModelVideoResultVideoBean = viewModelVideoResult.get();
                }


                // If any link in the chain is null, both title and video stay null and are still
                // passed on below.
                if (viewModelVideoResultVideoBean != null) {
                    // read viewModel.videoResult.get().getVideo()
                    viewModelVideoResultVideoBeanGetVideo = viewModelVideoResultVideoBean.getVideo();
                    // read viewModel.videoResult.get().getTitle()
                    viewModelVideoResultVideoBeanGetTitle = viewModelVideoResultVideoBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These listeners never change, so they are set only on full refresh.
            this.titleInclude.setClickBack(mOldClickProxyBackClickCallback91);
            this.makeText.setOnClickListener(mOldClickProxyToMakeClickCallback92);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.titleInclude.setTitle(viewModelVideoResultVideoBeanGetTitle);
            // Runs on every pass under 0x15, even when the bean's values are the same as before.
            com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, viewModelVideoResultVideoBeanGetVideo, true);
        }
        // Runs the pending bindings of the included title, which received its title and back
        // listener above.
        executeBindingsOn(titleInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the constructor: 2 comes from makeText and 1 from the title's back action.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.activity.PeascodVideoPreviewActivity.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;



                // The proxy is read once into a local and null-checked, so a click with no proxy
                // set is ignored; case 1 does the same.
                clickProxyJavaLangObjectNull2 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull2) {

                    clickProxy.toMake();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.template.cut.ui.activity.PeascodVideoPreviewActivity.ClickProxy clickProxy1 = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;



                clickProxyJavaLangObjectNull2 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull2) {

                    clickProxy1.back();
                }
                break;
            }
        }
    }
    // dirty flag; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
