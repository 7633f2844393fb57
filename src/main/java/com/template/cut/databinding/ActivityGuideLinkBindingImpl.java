/*
 * Binds the guide-link screen's layout to a GuideLinkStates object and a
 * GuideLinkActivity.ClickProxy. Setters and observable-change callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads the fields whose masks match, and updates only those views. The title goes to
 * both the included title bar and titleView. Clicks go through three numbered callbacks to
 * whatever proxy is set at click time, and a text watcher copies each edit of linkView back into
 * the states.
 */
package com.template.cut.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.bind.EditTextBindingAdapter;
import com.template.cut.ui.activity.GuideLinkActivity;
import com.template.cut.ui.activity.GuideLinkStates;

public class ActivityGuideLinkBindingImpl extends ActivityGuideLinkBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the six bound views, indices 0 to 5. The root at index 0 contains
        // include_base_title, whose binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // No further views are collected by id, so the bindings array holds only the tagged views
        // and the include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    /**
     * Kept here rather than in the superclass. Its click goes to callback 2, which calls
     * clickProxy.clearLink().
     */
    @NonNull
    private final TextView clearText;
    /**
     * Its click goes to callback 3, which calls clickProxy.clearMark().
     */
    @NonNull
    private final TextView submitText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback carries a source id (1, 2 or 3) that _internalCallbackOnClick switches on.
     * They are created once in the constructor and attached only on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // the link goes back into the states as the user types
    private final TextWatcher mLinkViewTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // mStates is read once into a local, so the null check and the write use the same
            // object.
            GuideLinkStates states = mStates;
            // While no states object is set, typed text is dropped rather than buffered.
            if (states != null) {
                // The whole text is written on every edit. getLinkeEditText() is never registered
                // through updateRegistration here, so this write does not mark this binding dirty
                // or start a rebind loop.
                states.getLinkeEditText().setValue(s.toString());
            }
        }
    };

    public ActivityGuideLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-slot array with the tagged views and the
        // included binding, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used with updateRegistration: slot 0 for the title
        // and slot 1 for the clear-edit-text flag. The views at indices 0, 2 and 3 are held by the
        // superclass.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.titleView.setTag(null);
        this.linkView.setTag(null);
        this.clearText = (TextView) bindings[4];
        this.clearText.setTag(null);
        this.submitText = (TextView) bindings[5];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Must run last, after all views and callbacks exist, because it schedules the first
        // executeBindings pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only 0x10, the full-refresh bit, rather than ORing into
                // them. Both field masks, 0x15 and 0x16, contain 0x10, so the next pass re-reads
                // every value and reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The included title binding keeps its own dirty state, so it must be invalidated
        // separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use. A value of the wrong type for
        // a known id fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.guideLinkStates == variableId) {
            setStates((GuideLinkStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((GuideLinkActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable GuideLinkStates states) {
        this.mStates = states;
        synchronized(this) {
            // 0x4 is in both the title mask 0x15 and the clear-flag mask 0x16, so a new states
            // object makes the next pass re-read and re-register both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.guideLinkStates);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable GuideLinkActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x8 appears in no executeBindings mask. The callbacks read mClickProxy when a click
            // happens, so a new proxy takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow this screen's
        // lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title field and 1 for
        // the clear-edit-text field. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onClearEditTextChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // An ObservableField reports a change with BR._all, so only that id marks the title dirty.
        // Any other id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onClearEditTextChange(int fieldId) {
        // Same rule as onTitleChange, but it sets 0x2 for the clear-edit-text field.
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
            // Copying and clearing happen in one locked step. A change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideLinkStates states = mStates;
        GuideLinkActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        Boolean clearEditTextValue = null;

        // 0x15 is 0x10 (full refresh), 0x4 (new states) or 0x1 (title field changed). After only
        // onTitleChange, dirtyFlags is 0x1 and 0x1 & 0x15 is nonzero, so the title is re-read. The
        // 0x16 block is skipped.
        if ((dirtyFlags & 0x15L) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                // Runs even when title is null, so slot 0 drops its listener on an old field once
                // the states go away. Both title views then get null.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // 0x16 is full refresh, new states, or 0x2 (clear-edit-text field changed).
        if ((dirtyFlags & 0x16L) != 0) {
                // read states.getClearEditText()
                ObservableField<Boolean> clearEditText = null;
                if (states != null) {
                    clearEditText = states.getClearEditText();
                }
                updateRegistration(1, clearEditText);
                if (clearEditText != null) {
                    clearEditTextValue = clearEditText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only when 0x10 is set, which only invalidateAll does.
            // Ordinary field or variable changes leave them in place.
            this.titleBinding.setClickBack(mCallback1);
            this.clearText.setOnClickListener(mCallback2);
            this.submitText.setOnClickListener(mCallback3);
            this.linkView.addTextChangedListener(mLinkViewTextWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The same title string feeds the included title bar and titleView, under the same
            // mask.
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // safeUnbox turns a null flag into false, so a missing states object or field passes
            // false to EditTextBindingAdapter.clearEditText.
            if (this.linkView instanceof android.widget.EditText) EditTextBindingAdapter.clearEditText((android.widget.EditText) this.linkView, safeUnbox(clearEditTextValue));
        }
        // Runs the included binding's pending work in this same pass, so the title bar updates
        // together with this layout.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each OnClickListener got in the constructor: 1 is the title bar's
        // back click, 2 is clearText and 3 is submitText. The proxy is read at click time, and a
        // click while it is null does nothing.
        switch(sourceId) {
            case 1: {
                GuideLinkActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                GuideLinkActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.clearLink();
                }
                break;
            }
            case 3: {
                GuideLinkActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.clearMark();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states.getClearEditText()
        flag 2 (0x4L): states
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
