/*
 * Binds the recording screen: an included title bar shows the view model's observable title and
 * sends its back click to the click proxy, and the copy text view sends its click there too.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock and updates only the views they cover. The title state is
 * watched through local field 0, so its changes come back through onFieldChange as bit 0x1.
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
 * A sample text to read out when recording; the title comes from the view model.
 */
public class SoundCloningChildActivityBindingImpl extends SoundCloningChildActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the view found by id, 2 the copy text view and 3 the
        // included title bar inflated from include_base_title inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // tv_txt has no binding expression, so it is found through this id map rather than through
        // a binding tag.
        sViewsWithIds.put(R.id.tv_txt, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView copyText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SoundCloningChildActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-element array by tag and id, and
        // the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SoundCloningChildActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed for the lookup in mapBindings and is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.copyText = (android.widget.TextView) bindings[2];
        this.copyText.setTag(null);
        // Makes this binding the container of the included title bar, whose pending work
        // executeBindingsOn then runs during this binding's pass.
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing replaces every older bit. 0x8 passes both the
                // 0xb title mask and the listener test, so the first pass binds the title and both
                // listeners.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding too makes a full refresh reach the title bar's own
        // views.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar counts as pending here as well.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type for a known id throws on the cast.
        if (BR.mT == variableId) {
            setViewModel((com.template.cut.ui.activity.SoundCloningChildViewModel) variable);
        }
        else if (BR.action == variableId) {
            setClickProxy((com.template.cut.ui.activity.SoundCloningChildActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.SoundCloningChildViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so a new view model makes the next pass read its
            // title and move the observer to its state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mT);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.SoundCloningChildActivity.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x4 is outside both masks that executeBindings tests, so no view changes. The
            // click handlers read clickProxy when the click happens, and that is enough to pick up
            // the new one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelTitleChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTitleChange(int fieldId) {
        // Only a whole-object change notice marks the title dirty. Any other field id returns
        // false, so no rebind is requested for it.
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
            // The bits are taken and cleared under the lock. A setter that runs during the pass
            // then leaves fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.SoundCloningChildViewModel viewModel = this.viewModel;
        com.template.cut.ui.activity.SoundCloningChildActivity.ClickProxy clickProxy = this.clickProxy;
        com.template.cut.reform.State<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // Example: after only setViewModel, dirtyFlags is 0x2, and 0x2 & 0xb = 0x2, so the title
        // is read again. After only setClickProxy it is 0x4, and 0x4 & 0xb = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
            }
            // This runs even when the view model is null, so local field 0 always follows
            // whichever title state is current.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.baseTitle.setTitle(viewModelTitleGet);
        }
        // The listeners are fixed objects built in the constructor, so they only need setting on
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.baseTitle.setClickBack(mCallback1);
            this.copyText.setOnClickListener(mCallback2);
        }
        // Runs the title bar's pending bindings after setTitle above, so the new title reaches its
        // views in this same pass.
        executeBindingsOn(baseTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.SoundCloningChildActivity.ClickProxy clickProxy = this.clickProxy;
                // With no proxy set, the back click does nothing.
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.SoundCloningChildActivity.ClickProxy clickProxy = this.clickProxy;
                // With no proxy set, the copy click does nothing.
                if (clickProxy != null) {
                    clickProxy.copyTxt();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
