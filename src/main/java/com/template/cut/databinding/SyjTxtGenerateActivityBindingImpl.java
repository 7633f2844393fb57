/*
 * Sets up the copy-writing screen: an included title bar with a fixed title and a back click, and
 * a generate view whose click goes to the click proxy. The view model and click proxy are stored
 * and flagged as bits 0x1 and 0x2. Views are written only when bit 0x4, full invalidation, is set.
 * The three text views and the recycler found by id are passed to the base class.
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
 * AI copy from a ranked video's text: the original (scrolls), the generated copies, and generate.
 */
public class SyjTxtGenerateActivityBindingImpl extends SyjTxtGenerateActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are text views, 4 is the recycler, 5 is the generate
        // view and 6 is the included title bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {6},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding tag, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.rv_txt_example, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView generateText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SyjTxtGenerateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all seven slots in one walk before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SyjTxtGenerateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textThird.setTag(null);
        this.textSecond.setTag(null);
        this.generateText = (android.widget.TextView) bindings[5];
        this.generateText.setTag(null);
        // This binding becomes the container of the title bar, whose pending work
        // executeBindingsOn runs in this binding's pass.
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
                // 0x4 is the only bit that executeBindings tests, so this assignment is what makes
                // a pass set the title and listeners.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well lets a full refresh reach the title bar's own
        // views.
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
        // Work still pending in the title bar counts as pending here.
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
            setViewModel((com.template.cut.ui.activity.SyjTxtGenerateViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.SyjTxtGenerateActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.SyjTxtGenerateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.SyjTxtGenerateActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // The click handlers read mClickProxy when the click happens, so a new proxy takes
            // effect without any view being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the title bar's LiveData bindings on this screen's lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so no field change arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so that setters running during the
            // pass keep their bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.SyjTxtGenerateViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.SyjTxtGenerateActivity.ClickProxy clickProxy = mClickProxy;
        // Example: after only setViewModel, dirtyFlags is 0x1, and 0x1 & 0x4 = 0, so the title bar
        // and the listener stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // A fixed escaped string, written only on full invalidation.
            this.titleBar.setTitle("AI\u4eff\u5199\u6587\u6848");
            this.titleBar.setClickBack(mCallback1);
            this.generateText.setOnClickListener(mCallback2);
        }
        // This runs after setTitle so the title reaches the title bar's views in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.SyjTxtGenerateActivity.ClickProxy clickProxy = mClickProxy;
                // With no proxy set, the back click is ignored.
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.SyjTxtGenerateActivity.ClickProxy clickProxy = mClickProxy;
                // With no proxy set, the generate click is ignored.
                if (clickProxy != null) {
                    clickProxy.toTxtGenerate();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
