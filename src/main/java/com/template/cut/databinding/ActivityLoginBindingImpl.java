/*
 * Binds the login screen's views to a LoginStates object, a click proxy and a privacy text, and
 * drives one included title layout. Setters and observed-field callbacks OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, reads only
 * the observables whose bits are set, re-registers observers for them and pushes the values to the
 * views. The three click listeners share one callback, which dispatches on the id each was built
 * with to the current click proxy.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.generated.callback.OnClickListener;

import shape.ShapeBindingAdapter;
import bindingAdapters.ViewBindingUtils;

import com.template.cut.BR;

import com.template.cut.reform.State;

/**
 * Dirty bits: 0x1 btnTxt, 0x2 agree, 0x4 title, 0x8 clickProxy, 0x20 states, 0x40 privacyText,
 * 0x80 full rebind. The click listeners route through _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the included title layout is attached under slot 0, the root, and
        // occupies slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {com.template.cut.R.layout.include_base_title});
        // These two ids map their views to slots 6 and 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.template.cut.R.id.login_logo, 6);
        sViewsWithIds.put(com.template.cut.R.id.login_img, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wxLoginLayout;
    @NonNull
    public final android.widget.ImageView agreeView;
    @NonNull
    public final android.widget.TextView privacyTextView;
    /**
     * The included layout's own binding; invalidation, lifecycle owner and execution are forwarded
     * to it so it updates together with this binding.
     */
    @Nullable
    public final com.template.cut.databinding.IncludeBaseTitleBinding titleBinding;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener wxLoginClickListener;
    @Nullable
    public final android.view.View.OnClickListener agreeClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x80
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-entry array from the root, and the second constructor then
        // picks each view by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count, matching registration slots 0 to 2 used for btnTxt, agree
        // and title.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers once the views have been
        // captured.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wxLoginLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.wxLoginLayout.setTag(null);
        this.agreeView = (android.widget.ImageView) bindings[3];
        this.agreeView.setTag(null);
        this.privacyTextView = (android.widget.TextView) bindings[4];
        this.privacyTextView.setTag(null);
        this.titleBinding = (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[5];
        // setContainedBinding links the included title binding to this one as its parent.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // listeners
        wxLoginClickListener = new OnClickListener(this, 2);
        agreeClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        // Runs last so that all fields and listeners exist before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, which drops partial bits; 0x80 alone
                // satisfies every mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included title binding is invalidated as well, so a full rebind also reaches its
        // views.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if the included title binding
            // reports pending work; either one alone returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click, BR.requestVM, BR.vm and BR.text are accepted; any other id changes
        // nothing and returns false, so the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.LoginActivity.ClickProxy) variable);
        }
        else if (BR.requestVM == variableId) {
            setRequest((com.template.cut.ui.activity.LoginRequest) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.template.cut.ui.activity.LoginStates) variable);
        }
        else if (BR.text == variableId) {
            setPrivacyText((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout observes with the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only stores the request: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mRequest.
     */
    public void setRequest(@Nullable com.template.cut.ui.activity.LoginRequest Request) {
        this.mRequest = Request;
    }
    public void setStates(@Nullable com.template.cut.ui.activity.LoginStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x20 lies in masks 0xa1, 0xa2 and 0xa4, so a new states object causes all three
            // observables to be read and re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.activity.LoginActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 is in none of the masks tested by executeBindings; clicks read mClickProxy at
            // click time, so a new proxy takes effect without rebinding any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setPrivacyText(@Nullable android.text.SpannableString PrivacyText) {
        this.mPrivacyText = PrivacyText;
        synchronized(this) {
            // 0x40 is covered only by mask 0xc0, so a new privacy text updates just
            // privacyTextView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.privacyText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the ones passed to updateRegistration for btnTxt, agree and title;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesBtnTxt((State<String>) object, fieldId);
            case 1 :
                return onChangeStatesAgree((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesTitle((State<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesBtnTxt(State<String> States_btnTxt, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit and returns true; any other field id
        // is ignored and returns false. The agree and title handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAgree(State<Boolean> States_agree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTitle(State<String> States_title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statesBtnTxtGet = null;
        java.lang.Boolean statesAgreeGet = null;
        boolean agreeSelected = false;
        // The bindable fields are read once into locals, so the whole pass uses one states object
        // and one privacy text.
        com.template.cut.ui.activity.LoginStates states = mStates;
        android.text.SpannableString privacyText = mPrivacyText;
        java.lang.String statesTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> statesBtnTxt = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesAgree = null;
        androidx.databinding.ObservableField<java.lang.String> statesTitle = null;

        // 0xa7 combines full rebind, states, title, agree and btnTxt; with only 0x8 or 0x40 dirty,
        // no observable is read.
        if ((dirtyFlags & 0xa7L) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (states != null) {
                        // read states.btnTxt
                        statesBtnTxt = states.getBtnTxt();
                    }
                    // Called even when statesBtnTxt is null, so switching to a null states object
                    // drops the old observer in slot 0.
                    updateRegistration(0, statesBtnTxt);


                    if (statesBtnTxt != null) {
                        // read states.btnTxt.get()
                        statesBtnTxtGet = statesBtnTxt.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (states != null) {
                        // read states.agree
                        statesAgree = states.getAgree();
                    }
                    updateRegistration(1, statesAgree);


                    if (statesAgree != null) {
                        // read states.agree.get()
                        statesAgreeGet = statesAgree.get();
                    }


                    // safeUnbox turns a missing agree value into false, so a null states object
                    // leaves agreeView unselected.
                    agreeSelected = androidx.databinding.ViewDataBinding.safeUnbox(statesAgreeGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (states != null) {
                        // read states.title
                        statesTitle = states.getTitle();
                    }
                    updateRegistration(2, statesTitle);


                    if (statesTitle != null) {
                        // read states.title.get()
                        statesTitleGet = statesTitle.get();
                    }
            }
        }
        // Example: when btnTxt alone changes, dirtyFlags is 0x1, so only this block and its read
        // above run, and titleView gets the new button text, or null if states or the field is
        // null.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, statesBtnTxtGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.template.cut.bind.TextViewBindingAdapter.privacyText(this.privacyTextView, privacyText);
        }
        // The listeners, the back handler and the fixed shape arguments for wxLoginLayout depend
        // on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.titleBinding.setClickBack(backClickListener);
            this.wxLoginLayout.setOnClickListener(wxLoginClickListener);
            ShapeBindingAdapter.applyShape(this.wxLoginLayout, 0, null, 0, 0.0F, 0.0F, 0.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F, -42164, null, -50311, 6, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.agreeView.setOnClickListener(agreeClickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            ViewBindingUtils.setSelected(this.agreeView, agreeSelected);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The title goes to the included binding, which applies it when executeBindingsOn runs
            // below.
            this.titleBinding.setTitle(statesTitleGet);
        }
        // Runs after setClickBack and setTitle, so the included layout applies this pass's values
        // in the same pass.
        executeBindingsOn(titleBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.template.cut.ui.activity.LoginActivity.ClickProxy clickProxy = mClickProxy;
        boolean hasClickProxy = false;

        // Example: tapping agreeView fires the listener built with id 3, which calls
        // clickProxy.agree(); a null proxy, or an id outside 1 to 3, makes the click do nothing.
        switch(sourceId) {
            case 2:
                hasClickProxy = (clickProxy) != (null);
                // clickProxy.wxLogin()
                if (hasClickProxy) {
                    clickProxy.wxLogin();
                }
                break;
            case 3:
                hasClickProxy = (clickProxy) != (null);
                // clickProxy.agree()
                if (hasClickProxy) {
                    clickProxy.agree();
                }
                break;
            case 1:
                hasClickProxy = (clickProxy) != (null);
                // clickProxy.back()
                if (hasClickProxy) {
                    clickProxy.back();
                }
                break;
        }
    }
}
