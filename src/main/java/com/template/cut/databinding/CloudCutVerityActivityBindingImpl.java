/*
 * Binds the account-verification screen, whose root includes the shared title bar layout, and
 * routes clicks from six views to the activity's ClickProxy. Each clickable view gets an
 * OnClickListener carrying a fixed source id. A click comes back through _internalCallbackOnClick,
 * which reads the current mClickProxy at click time and calls the matching method, or does nothing
 * if no proxy is set. The listeners and the title are attached only when the 0x4 bit from
 * invalidateAll is set. Invalidation, pending checks, the lifecycle owner and binding execution
 * are all forwarded to the nested title bar binding.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.ui.cloudcut.CloudCutVerityActivity;
import com.template.cut.ui.cloudcut.CloudCutVerityViewModel;

public class CloudCutVerityActivityBindingImpl extends CloudCutVerityActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots. setIncludes(0, ...) records that the root (slot 0) holds
        // one include_base_title layout in slot 1, so mapBindings puts that layout's binding
        // object into bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView helpText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public CloudCutVerityActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots here must match the indices cast in the private constructor, including slot
        // 7 for helpText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CloudCutVerityActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[6]
            , (IncludeBaseTitleBinding) bindings[1]
            , (CenterTextView) bindings[3]
            , (CenterTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (CenterTextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        // Registers the title bar as a child binding, so its rebinds are driven through this
        // binding and run in the same pass.
        setContainedBinding(this.titleBar);
        this.titleText.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.subtitleText.setTag(null);
        this.editText.setTag(null);
        // helpText lives only in this class, not in the base binding, so it is fetched from slot 7
        // here rather than passed to super.
        this.helpText = (TextView) bindings[7];
        this.helpText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests. Setting the view model (0x1) or
                // the click proxy (0x2) therefore requests a pass but does not reattach listeners,
                // which is not needed because the handlers read mClickProxy when clicked.
                mDirtyFlags = 0x4L;
        }
        // The nested title bar is invalidated too, so its own views rebind together with this
        // screen.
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
        // The screen is pending if either its own flags or the title bar's bindings are
        // outstanding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the vm and click variable ids; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((CloudCutVerityViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CloudCutVerityActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CloudCutVerityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CloudCutVerityActivity.ClickProxy clickProxy) {
        // A new proxy takes effect at the next click without rebinding, because each handler reads
        // mClickProxy at that moment.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar receives the same lifecycle owner, so both bindings follow one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter racing with this pass raises a new bit
            // and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudCutVerityViewModel viewModel = mViewModel;
        CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after invalidateAll, that is once after construction and again on any
            // later full invalidation, so listeners and the title are not reset on every variable
            // change.
            this.titleBar.setClickBack(mCallback1);
            this.leftButton.setOnClickListener(mCallback2);
            this.rightButton.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback4);
            this.helpText.setOnClickListener(mCallback5);
            this.submitButton.setOnClickListener(mCallback6);
            // The title is a fixed string literal, not a value taken from the view model.
            this.titleBar.setTitle("账号认证");
        }
        // Runs the title bar's pending bindings after the setters above, so the new title and back
        // callback reach its views in this same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The proxy is read into a local at click time; if it is null the click is ignored
                // rather than throwing.
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // The left button passes 0, the right button 1 and the subtitle text 2, so the
                    // type value comes only from which view was tapped.
                    clickProxy.changeVerityType(0);
                }
                break;
            }
            case 3: {
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.changeVerityType(1);
                }
                break;
            }
            case 4: {
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.changeVerityType(2);
                }
                break;
            }
            case 5: {
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // The help text click goes to toQuestionHelp and the submit button click to
                    // toVerity; neither passes an argument.
                    clickProxy.toQuestionHelp();
                }
                break;
            }
            case 6: {
                CloudCutVerityActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toVerity();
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
    //end
}
