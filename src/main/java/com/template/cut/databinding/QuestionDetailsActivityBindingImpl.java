/*
 * Binds the question-details screen. The view model's details State supplies the question and
 * answer texts and an optional video URL. The included title bar gets a fixed title and a back
 * click routed to the ClickProxy. The State is registered as observable slot 0, so when it signals
 * a whole change, onFieldChange sets bit 0x1 and the next executeBindings rereads it.
 * executeBindings clears the dirty bits under the lock, updates only the parts whose bits are set,
 * then runs the included title's own bindings.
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
 * One help question: its title, a video when it has one, the answer and its pictures.
 */
public class QuestionDetailsActivityBindingImpl extends QuestionDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, the three bound views 1 to 3, the id-mapped list at 4 and the
        // included title layout at 5, attached under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_detail_pic, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public QuestionDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, filled with the details State in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.template.cut.widght.CommonVideoPlayer) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.videoPlayer.setTag(null);
        this.secondTextView.setTag(null);
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first binding pass hands that listener to the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it is invalidated separately or its first pass could
        // be skipped.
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
        // Pending work in the included title counts too, since executeBindingsOn runs it as part
        // of this binding.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.QuestionDetailsViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setClickProxy((com.template.cut.ui.activity.QuestionDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.QuestionDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0xb, so a new view model reloads the texts and the video.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.QuestionDetailsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x4 lies outside every mask in executeBindings. The proxy is read at click time, so
            // swapping it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both bindings share one lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelDetailsResultChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelDetailsResultChange(int fieldId) {
        // Only a whole-object notification (BR._all) marks the State dirty. Property-specific ids
        // return false, so no rebind is requested for them.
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
        com.template.cut.ui.activity.QuestionDetailsViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.QuestionDetailsActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<com.template.cut.base.QuestionDetailsBean> viewModelDetailsResult = null;
        com.template.cut.base.QuestionDetailsBean viewModelDetailsResultGet = null;

        // Mask 0xb is bits 0x1, 0x2 and 0x8: a State change, a new view model or a full
        // invalidate. For example, dirty 0x4 from setClickProxy alone skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getDetailsResult()
                viewModelDetailsResult = viewModel.getDetailsResult();
            }
            // Called even with null, so a State from an earlier view model stops being observed
            // and the new one, if any, takes slot 0.
            updateRegistration(0, viewModelDetailsResult);
            if (viewModelDetailsResult != null) {
                viewModelDetailsResultGet = viewModelDetailsResult.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            java.lang.String video = viewModelDetailsResultGet != null ? viewModelDetailsResultGet.getVideo() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelDetailsResultGet != null ? viewModelDetailsResultGet.getQuestion() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelDetailsResultGet != null ? viewModelDetailsResultGet.getAnswer() : null);
            // The player is hidden for a null or empty URL, and in that case ijkUrl is skipped, so
            // a question without a video never starts loading one.
            this.videoPlayer.setVisibility(video == null || video.isEmpty() ? View.GONE : View.VISIBLE);
            if (video != null && !video.isEmpty()) {
                com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, video, false);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on the full-invalidate bit 0x8, because the title text and the listener
            // never change after construction.
            this.includeTitle.setTitle("\u95ee\u9898\u8be6\u60c5");
            this.includeTitle.setClickBack(mCallback1);
        }
        // Runs the included title's pending bindings right away, after its title and listener have
        // been set above.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at click time, so a proxy set after binding still gets the click. A null
                // proxy makes the tap do nothing.
                com.template.cut.ui.activity.QuestionDetailsActivity.ClickProxy clickProxy = mClickProxy;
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
        flag 0 (0x1L): viewModel.getDetailsResult()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
