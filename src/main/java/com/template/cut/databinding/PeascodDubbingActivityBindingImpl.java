/*
 * Binds the dubbing screen: a shared title bar from an included layout, the selected example's
 * cover and title, and three clickable controls routed to a click proxy. executeBindings reads
 * getSelectExample() from the stored view model, registers the returned State in observed slot 0,
 * and copies its value into the cover image and the left text. When that State notifies,
 * onFieldChange sets bit 0x1 and the next rebind refreshes those two views. The included title
 * binding is invalidated, checked and executed together with this one.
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
 * Dubbing an official video: the chosen example, the text to speak, dubbers by category
 * and their moods.
 */
public class PeascodDubbingActivityBindingImpl extends PeascodDubbingActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Slot 0, the root, contains include_base_title, whose binding lands at
        // slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {9},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag: the indicator at slot 5, the pager at 6
        // and the mood list at 7.
        sViewsWithIds.put(R.id.magic_peascod_dubbing, 5);
        sViewsWithIds.put(R.id.vp_peascod_dubbing, 6);
        sViewsWithIds.put(R.id.rv_mood, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView generateText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public PeascodDubbingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PeascodDubbingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the selectExample State. Binding slots 0 to 7 and 9 go
        // to the base class, and slot 8 is kept here as generateText.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.searchEdit.setTag(null);
        this.generateText = (android.widget.TextView) bindings[8];
        this.generateText.setTag(null);
        // Makes this binding the container of the title binding, so the title's rebind requests go
        // through this one.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh. The included title is invalidated separately
                // because these flags do not cover its state.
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
        // A pending change in the title counts as pending here, since executeBindingsOn runs it
        // from this binding's pass.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The vm variable id maps to setViewModel and the listener id to setClickProxy. Any
            // other id returns false, so the caller knows the variable was not taken.
            setViewModel((com.template.cut.ui.activity.PeascodDubbingViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setClickProxy((com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.PeascodDubbingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title binding uses the same lifecycle owner as this one.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelSelectExampleChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelSelectExampleChange(int fieldId) {
        // Only a BR._all notification marks the cover and title dirty. Any other property id
        // returns false and leaves the flags untouched.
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
        com.template.cut.ui.activity.PeascodDubbingViewModel viewModel = this.viewModel;
        com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy clickProxy = this.clickProxy;
        com.template.cut.reform.State<com.template.cut.base.PeascodVideoExampleBean> viewModelSelectExample = null;
        com.template.cut.base.PeascodVideoExampleBean viewModelSelectExampleGet = null;

        // 0xb is 0x1, 0x2 and 0x8 together: the State changed, the view model was replaced, or
        // everything was invalidated. For example, setClickProxy sets only 0x4, and 0x4 & 0xb is
        // 0, so no view is touched.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getSelectExample()
                viewModelSelectExample = viewModel.getSelectExample();
            }
            // Called even when the State is null, so slot 0 always tracks the current view model's
            // State and never one from a replaced model.
            updateRegistration(0, viewModelSelectExample);
            if (viewModelSelectExample != null) {
                viewModelSelectExampleGet = viewModelSelectExample.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null view model, State or value sends null to both the image adapter and setText.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.coverImage, viewModelSelectExampleGet != null ? viewModelSelectExampleGet.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewModelSelectExampleGet != null ? viewModelSelectExampleGet.getTitle() : null);
        }
        // Runs only after invalidateAll, because the title text, the back callback and the two
        // listeners depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleInclude.setTitle("\u914d\u97f3\u751f\u6210");
            this.titleInclude.setClickBack(mCallback1);
            this.rightText.setOnClickListener(mCallback2);
            this.generateText.setOnClickListener(mCallback3);
        }
        // The included binding's pending work runs last, after its title and back callback have
        // been set above.
        executeBindingsOn(titleInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from the title's back callback, case 2 from rightText and case 3 from
            // generateText; each does nothing while clickProxy is null.
            case 1: {
                com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.delTxt();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.PeascodDubbingActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.generateVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelectExample()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
