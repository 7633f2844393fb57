/*
 * Binds the video detail screen. The view model's observable info state supplies an item whose
 * title, text and video fill two text views and the video player. An included title bar shows a
 * fixed title and sends its back click to the click proxy, and the AI text view sends its click
 * there too. Setters flag changes in mDirtyFlags, and executeBindings takes and clears the flags
 * under the lock, then rebinds only what they cover. Changes to the info state come back through
 * local field 0 in onFieldChange.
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
 * One ranked video: it plays, with its title and its spoken text; AI copy goes to the click proxy.
 */
public class SyjInfoActivityBindingImpl extends SyjInfoActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the video player, 2 and 3 the bound text views, 4 the AI
        // text view and 5 the included title bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // The video player has no binding tag, so it is found by its id and placed in slot 1.
        sViewsWithIds.put(R.id.video_player, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView aiText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SyjInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all six slots in one walk of the view tree before any field is
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SyjInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.template.cut.widght.FirstVideoIjk) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSecond.setTag(null);
        this.textFirst.setTag(null);
        this.aiText = (android.widget.TextView) bindings[4];
        this.aiText.setTag(null);
        // This binding becomes the container of the title bar, and executeBindingsOn runs the
        // title bar's pending work in the same pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xb data mask and the 0x8 listener test, so the first pass
                // binds the item, the fixed title and both listeners.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for vm or click throws on the cast.
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.SyjInfoViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.SyjInfoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.SyjInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so the next pass reads the new view model's info
            // state and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.SyjInfoActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // The click handlers read mClickProxy at click time, so bit 0x4, which is outside both
            // tested masks, changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the title bar's LiveData bindings tied to the same lifecycle
        // as this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelSyjInfoChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelSyjInfoChange(int fieldId) {
        // Only a whole-object notice from the info state marks bit 0x1. Any other id is ignored
        // and returns false.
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
            // Setters that run during the pass set fresh bits, which this clear under the lock
            // does not lose.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.SyjInfoViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.SyjInfoActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<com.template.cut.base.SYJInfoBean> viewModelSyjInfo = null;
        com.template.cut.base.SYJInfoBean viewModelSyjInfoGet = null;

        // Example: a new value in the info state arrives as bit 0x1, and 0x1 & 0xb = 0x1, so the
        // state is read again and the views below are refreshed.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getSyjInfo()
                viewModelSyjInfo = viewModel.getSyjInfo();
            }
            // This runs even with a null view model, so local field 0 always tracks the current
            // state.
            updateRegistration(0, viewModelSyjInfo);
            if (viewModelSyjInfo != null) {
                viewModelSyjInfoGet = viewModelSyjInfo.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null view model, an empty state or an info without an item all leave item null,
            // and both text views are then set to null.
            com.template.cut.base.SYJItemBean item = viewModelSyjInfoGet != null ? viewModelSyjInfoGet.getItem() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, item != null ? item.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, item != null ? item.getTxt() : null);
            // The player is only given a source for a real item. When item is null it is not
            // called and keeps what it already had.
            if (item != null) {
                com.template.cut.bind.IjkBindingAdapter.ijkUrl(this.videoPlayer, item.getVideo(), true);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title is a fixed escaped string, set only on full invalidation together with the
            // listeners.
            this.titleBar.setTitle("\u89c6\u9891\u8be6\u60c5");
            this.titleBar.setClickBack(mCallback1);
            this.aiText.setOnClickListener(mCallback2);
        }
        // This runs after setTitle so the title bar shows the new text in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.SyjInfoActivity.ClickProxy clickProxy = mClickProxy;
                // With no proxy set, the back click is ignored.
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.SyjInfoActivity.ClickProxy clickProxy = mClickProxy;
                // With no proxy set, the AI text click is ignored.
                if (clickProxy != null) {
                    clickProxy.toAITxt();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSyjInfo()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
