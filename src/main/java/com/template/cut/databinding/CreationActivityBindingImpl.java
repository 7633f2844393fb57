/*
 * Concrete binding for the creation screen that resolves ten views, attaches five click listeners
 * once and sends every click to the current click proxy. Construction maps the views into a
 * ten-slot array and stores them, then calls invalidateAll, which sets the full-refresh bit and
 * requests a rebind. executeBindings later consumes the dirty bits. The title layout is a
 * contained binding, so invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to it. Listeners read mClickProxy at click time, so a new proxy takes effect without
 * reattaching them.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.BR;

import com.template.cut.R;

public class CreationActivityBindingImpl extends CreationActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots; slot 5 is filled by the included title layout found under the root
        // view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        // Views that carry only an id get fixed slots 6 to 9; mapBindings fills the remaining
        // slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.iv_ai_label, 7);
        sViewsWithIds.put(R.id.iv_free_label, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
    }

    /**
     * Bit 1 marks a change in the title binding, bit 4 a new click proxy and bit 8 a full refresh.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows it to 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;

    public CreationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the ten-slot view array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CreationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, id 0, which is the title binding registered by
        // setContainedBinding below. Slot order matters here: the first tab comes from slot 2, the
        // second tab from slot 4 and the third tab from slot 3.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the view tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.includeBaseTitle);
        this.firstTabText.setTag(null);
        this.secondTabText.setTag(null);
        this.thirdTabText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The number given to each listener is the source id that _internalCallbackOnClick
        // switches on. For example, mCallback5 with id 1 becomes the title's back action, and
        // mCallback4 with id 2 opens the record list.
        this.mCallback3 = new OnClickListener(this, 4);
        this.mCallback6 = new OnClickListener(this, 5);
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 3);
        this.mCallback5 = new OnClickListener(this, 1);
        // Forces the first executeBindings pass to attach the listeners and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a full refresh replaces any narrower pending bits.
                mDirtyFlags = 8L;
        }
        // The included title is invalidated as well, so both layouts rebind together.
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
        // Even when this binding's own flags are clear, the title binding may still have work
        // pending.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the vm and click ids; any other id leaves state untouched and
        // yields false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.creation.CreationViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.creation.CreationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.creation.CreationViewModel ViewModel) {
        // Stores the model without setting a dirty bit, since executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    public void setClickProxy(@Nullable com.template.cut.ui.creation.CreationActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // executeBindings has no branch for bit 4, and the listeners already read mClickProxy
            // when clicked, so this rebind attaches nothing new.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title binding observes with the same lifecycle.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; changes reported for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBaseTitle((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBaseTitle(IncludeBaseTitleBinding IncludeBaseTitle, int fieldId) {
        // Only a whole-object change marks bit 1; property-level ids return false and request no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits that another thread sets during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and the fixed title string are applied only on a full refresh, so they are set
        // once after invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.includeBaseTitle.setClickBack(mCallback5);
            this.includeBaseTitle.setTitle("AI创作");
            this.firstTabText.setOnClickListener(mCallback1);
            this.secondTabText.setOnClickListener(mCallback6);
            this.thirdTabText.setOnClickListener(mCallback3);
        }
        // Runs on every pass, so the title binding applies its own pending changes.
        executeBindingsOn(includeBaseTitle);
    }

    // Dispatches a click by the source id each listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickProxy into a local once and does nothing while it is null; ids
        // outside 1 to 5 are ignored. Ids 3 and 4 come from the first and third tabs and select
        // tab 0 and tab 1.
        switch (sourceId) {
            case 1: {
                com.template.cut.ui.creation.CreationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.creation.CreationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toMyRecord();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.creation.CreationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.updTabStatus(0);
                }
                break;
            }
            case 4: {
                com.template.cut.ui.creation.CreationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.updTabStatus(1);
                }
                break;
            }
            // Id 5 comes from the second tab's listener, which opens painting instead of switching
            // tabs.
            case 5: {
                com.template.cut.ui.creation.CreationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toCreationPainting();
                }
                break;
            }
        }
    }
}
