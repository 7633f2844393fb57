/*
 * Binds the account screen, which has an included title bar and three text rows. The title's back
 * control and the rows send clicks through one shared listener type to the ClickProxy. State lives
 * in a bitmask of dirty flags: setters and changes to the observed title field set bits and
 * request a rebind. executeBindings then clears the mask and updates only what those bits name.
 * Listeners are attached once, on the full invalidation that the constructor triggers.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.template.cut.ui.activity.MyAccountActivity;
import com.template.cut.ui.activity.MyAccountStates;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, the included title binding at 1, and the three text
        // views at 2 to 4. The include lives inside the root view, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // No view is looked up by id, so every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final TextView downDetailsText;
    @NonNull
    private final TextView withdrawalText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityMyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-slot array, which the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: slot 0, for the title field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Ties the included title binding to this one as its container.
        setContainedBinding(this.titleBinding);
        this.detailsText = (TextView) bindings[2];
        this.detailsText.setTag(null);
        this.downDetailsText = (TextView) bindings[3];
        this.downDetailsText.setTag(null);
        this.withdrawalText = (TextView) bindings[4];
        this.withdrawalText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings attaches the listeners and sets the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is the full-invalidation bit, and the title
                // mask 0xb contains it, so this one bit covers both the listeners and the title.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included title also counts, because executeBindings flushes it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell that the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (BR.myAccountStates == variableId) {
            setStates((MyAccountStates) variable);
        }
        else if (BR.myAccountClick == variableId) {
            setClickProxy((MyAccountActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0xb mask, so the next bind re-reads the title and moves the slot 0
     * observer to the new states' field.
     */
    public void setStates(@Nullable MyAccountStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myAccountStates);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no mask in executeBindings, so no view is rebound. The click handlers read
     * mClickProxy when clicked, so a new proxy takes effect at once.
     */
    public void setClickProxy(@Nullable MyAccountActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myAccountClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same owner, so its bindings follow the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title field, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only a whole-value notification marks the title dirty. It sets bit 0x1 and returns true,
        // which requests a rebind.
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
            // Taking and resetting the flags under the lock means updates that arrive mid-bind set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAccountStates states = mStates;
        MyAccountActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;

        // 0xb covers bits 0, 1 and 3: the title value changed, the states were replaced, or
        // everything was invalidated. For example, after only setStates the flags are 0x2, and 0x2
        // & 0xb = 0x2, so the title is re-read.
        if ((dirtyFlags & 0xbL) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                // This is called even when title is null, which detaches the observer from a
                // previous states' field.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener objects never change, so they are set only on full invalidation, not on
            // every states or title change.
            this.titleBinding.setClickBack(mCallback1);
            this.detailsText.setOnClickListener(mCallback2);
            this.downDetailsText.setOnClickListener(mCallback3);
            this.withdrawalText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // If there are no states or no title field, the title is set to null.
            this.titleBinding.setTitle(titleValue);
        }
        // Runs the include's pending bindings now, after setTitle and setClickBack have queued
        // them.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source 1 is the title bar's back control. The proxy is read at click time, and
                // with none set the click is ignored.
                MyAccountActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                MyAccountActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goMoneyDetails();
                }
                break;
            }
            case 3: {
                MyAccountActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goMoneyDownDetails();
                }
                break;
            }
            case 4: {
                MyAccountActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.withdrawal();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
