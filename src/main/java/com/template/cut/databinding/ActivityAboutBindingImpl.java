/*
 * Binds the about screen: an included title bar gets the states' title and a back click, and the
 * logo gets a click, both routed to the current ClickProxy. Setters and observable changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, updates
 * only the views they cover, then rebinds the include. The title observable is local field 0, so
 * its changes return through onFieldChange.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.generated.callback.OnClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.AboutActivity;
import com.template.cut.ui.activity.AboutStates;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three views are mapped: index 0 is the root layout, which holds include_base_title at
        // binding index 2, and index 1 is the logo.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {2},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener logoClickListener;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the title observable.
        super(bindingComponent, root, 1
            , (ShapeableImageView) bindings[1]
            );
        this.logoImage.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[2];
        setContainedBinding(this.includeBaseTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        logoClickListener = new OnClickListener(this, 2);
        // binding invalidateAll()
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps flag 3 only; the 0xd mask includes it, so a full pass both wires listeners
                // and reads the title.
                mDirtyFlags = 0x8L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.template.cut.BR.click == variableId) {
            setClickProxy((AboutActivity.ClickProxy) variable);
        }
        else if (com.template.cut.BR.states == variableId) {
            setAboutStates((AboutStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable AboutActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Flag 1 is not tested in executeBindings; the click callbacks read mClickProxy when
            // pressed, so a new proxy works without rebinding views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.template.cut.BR.clickProxy);
        super.requestRebind();
    }
    public void setAboutStates(@Nullable AboutStates AboutStates) {
        this.mAboutStates = AboutStates;
        synchronized(this) {
            // Flag 2 is inside the 0xd mask, so new states re-read the title and move the
            // registration to the new title field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.template.cut.BR.aboutStates);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title observable registered in executeBindings.
                return onStateChanged((State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(State<java.lang.String> State, int fieldId) {
        // Only a whole-object change marks flag 0; other field ids return false.
        if (fieldId == com.template.cut.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during this pass sets bits again and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutStates aboutStates = mAboutStates;
        java.lang.String title = null;

        // 0xd is flags 0, 2 and 3. Example: after setAboutStates only 0x4 is set, 0x4 & 0xd = 0x4,
        // so the title is re-read while the flag 3 listener wiring is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                // read aboutStates.title
                ObservableField<java.lang.String> aboutStatesTitle = null;

                if (aboutStates != null) {
                    aboutStatesTitle = aboutStates.getTitle();
                }
                // Called even with null, which drops any earlier registration on field 0; null
                // states leave the title null.
                updateRegistration(0, aboutStatesTitle);


                if (aboutStatesTitle != null) {
                    // read aboutStates.title.get()
                    title = aboutStatesTitle.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.logoImage.setOnClickListener(logoClickListener);
            this.includeBaseTitle.setClickBack(backClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.includeBaseTitle.setTitle(title);
        }
        // Applies the include's pending changes now, after its title and back listener were set.
        executeBindingsOn(includeBaseTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is the title bar's back listener, id 2 the logo; a null proxy ignores the click.
        if (sourceId == 1) {
            AboutActivity.ClickProxy clickProxy = mClickProxy;
            if (clickProxy != null) {
                clickProxy.back();
            }
        } else if (sourceId == 2) {
            AboutActivity.ClickProxy clickProxy = mClickProxy;
            if (clickProxy != null) {
                clickProxy.click();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutStates.title
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): aboutStates
        flag 3 (0x8L): null
    flag mapping end*/
}
