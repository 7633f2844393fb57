/*
 * Binds the source-material screen, which has an included title bar, an analysis text, an edit
 * text, and an indicator paired with a ViewPager2. Text typed into the edit text flows back into
 * the states through a TextWatcher. The title flows the other way, from the states' observable
 * title field. Four variables set dirty bits 0x2 to 0x10. executeBindings consumes the mask,
 * updating the title under 0x23 and reconfiguring the indicator under 0x38. The listeners and the
 * watcher are attached only on full invalidation, bit 0x20.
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
import androidx.viewpager2.widget.ViewPager2;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.bind.MagicIndicatorBindAdapter;
import com.template.cut.bind.ViewPagerScrollListener;
import com.template.cut.ui.activity.SourceFragmentData;
import com.template.cut.ui.activity.SoureMaterialActivity;
import com.template.cut.ui.activity.SoureMaterialStates;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivitySoureMaterialBindingImpl extends ActivitySoureMaterialBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The include sits inside the root (slot 0), and its binding fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // The indicator and the pager are found by id rather than by tag, and they land in slots 4
        // and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.source_magic, 4);
        sViewsWithIds.put(R.id.magic_viewpager2, 5);
    }
    // views
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final TextView analysisText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // the typed text goes back into the states
    private final TextWatcher mEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // This runs after every edit and reads mStates at that moment, so the current states
        // receive the text. With no states bound, the text is dropped. getLinkeEditText() is
        // dereferenced without a check, so any bound states must supply it.
        @Override
        public void afterTextChanged(Editable s) {
            SoureMaterialStates owner = mStates;
            if (owner != null) {
                owner.getLinkeEditText().setValue(s.toString());
            }
        }
    };

    public ActivitySoureMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySoureMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 2, 4 and 5 go to the superclass; slots 1 and 3 stay here.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[5]
            , (MagicIndicator) bindings[4]
            , (EditText) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Makes the included title a child of this binding.
        setContainedBinding(this.titleBinding);
        this.editText.setTag(null);
        this.analysisText = (TextView) bindings[3];
        this.analysisText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // The first full bind attaches the watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full bit. Both masks, 0x23 and 0x38, contain it, so a full
                // invalidation also refreshes the title and the indicator.
                mDirtyFlags = 0x20L;
        }
        // The include has separate flags, so it is invalidated on its own.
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
        // Pending work in the included title counts too, because executeBindings flushes it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four layout variables map to four setters; an unknown id returns false.
        if (BR.soureMaterialStates == variableId) {
            setStates((SoureMaterialStates) variable);
        }
        else if (BR.soureMaterialClick == variableId) {
            setClickProxy((SoureMaterialActivity.ClickProxy) variable);
        }
        else if (BR.sourceFragmentData == variableId) {
            setSourceFragmentData((SourceFragmentData) variable);
        }
        else if (BR.viewPagerChangeListener == variableId) {
            setScrollListener((ViewPagerScrollListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in 0x23, so the title is re-read from the new states and the slot 0 observer
     * moves to their field.
     */
    public void setStates(@Nullable SoureMaterialStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.soureMaterialStates);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no mask, and the click handlers read mClickProxy at click time.
     */
    public void setClickProxy(@Nullable SoureMaterialActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.soureMaterialClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies in 0x38, so new fragment data re-runs the indicator setup.
     */
    public void setSourceFragmentData(@Nullable SourceFragmentData sourceFragmentData) {
        this.mSourceFragmentData = sourceFragmentData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sourceFragmentData);
        super.requestRebind();
    }
    /**
     * For example, setting only the listener leaves the flags at 0x10, and 0x10 & 0x38 = 0x10.
     * childViewPager2AdapterFun therefore runs with the current fragment data and the new
     * listener.
     */
    public void setScrollListener(@Nullable ViewPagerScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewPagerChangeListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title shares the owner, so its bindings follow the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title field, is observed.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // A whole-value notification sets bit 0x1, and returning true requests a rebind.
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
        // Reading and clearing the flags together under the lock keeps changes made mid-bind for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SoureMaterialStates states = mStates;
        SoureMaterialActivity.ClickProxy clickProxy = mClickProxy;
        SourceFragmentData sourceFragmentData = mSourceFragmentData;
        ViewPagerScrollListener scrollListener = mScrollListener;
        String titleValue = null;

        // 0x23 covers bits 0, 1 and 5: the title value changed, the states were replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x23L) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                // A null field is still registered, which detaches the observer from a previous
                // states' title.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleBinding.setClickBack(mCallback1);
            this.analysisText.setOnClickListener(mCallback2);
            // The watcher is added only under the full-invalidation bit, not on each states
            // change.
            this.editText.addTextChangedListener(mEditTextWatcher);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Both values are passed together even when only one changed, and either may be null
            // if it has not been set.
            MagicIndicatorBindAdapter.childViewPager2AdapterFun(this.indicator, sourceFragmentData, scrollListener);
        }
        // Flushes the include after setTitle and setClickBack have queued its updates.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source 1 is the title's back control and source 2 is the analysis text. Clicks
                // with no proxy set are ignored.
                SoureMaterialActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                SoureMaterialActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.analysisVideo();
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
        flag 3 (0x8L): sourceFragmentData
        flag 4 (0x10L): scrollListener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
