/*
 * Connects the video generation screen's views to a click proxy. The constructor maps the inflated
 * views and creates five click callbacks. It then calls invalidateAll, so the first
 * executeBindings pass attaches those callbacks to the included title's back action, tvVideoLink,
 * tvVideoLocal, pipText and startCutting, and sets the title text. A dirty-flag mask, guarded by
 * synchronizing on the instance, records which inputs changed: setters OR in their bit and request
 * a rebind, and executeBindings copies and clears the mask before acting. Taps come back through
 * _internalCallbackOnClick, which hands each callback id to whatever click proxy is current at
 * that moment.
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
import androidx.viewpager2.widget.ViewPager2;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.ui.activity.VideoGenerationActivity;
import com.template.cut.ui.activity.VideoGenerationViewModel;

public class ActivityVideoGenerationBindingImpl extends ActivityVideoGenerationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the number of binding slots; slot 0, the root, includes
        // include_base_title, and that include's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // No view is looked up by id alone; every bound view is found through its layout tag, so
        // slots 0 to 6 are read straight by index in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included title layout; its invalidation, pending state, lifecycle owner and
     * execution are forwarded from this binding so both stay in step.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final TextView pipText;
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

    public ActivityVideoGenerationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoGenerationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no observable fields, which is why
        // onFieldChange handles no cases.
        super(bindingComponent, root, 0
            , (CenterTextView) bindings[2]
            , (CenterTextView) bindings[3]
            , (ViewPager2) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registers the include as a child binding so it is rebound together with this one.
        setContainedBinding(this.titleBinding);
        this.tvVideoLink.setTag(null);
        this.tvVideoLocal.setTag(null);
        this.vp.setTag(null);
        this.pipText = (TextView) bindings[5];
        this.pipText.setTag(null);
        this.startCutting.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener carries an id from 1 to 5 that _internalCallbackOnClick switches on; these
        // must be created before invalidateAll below, because the first pass attaches them.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the mask becomes exactly 0x4, the only bit
                // executeBindings tests, so listeners and the title are set again on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts, including the 0x1 and 0x2 bits that the setters leave
            // behind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included title also makes this binding report pending work.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two ids handled below; any other id leaves nothing stored and
        // returns false.
        boolean variableSet = true;
        if (BR.generationViewModel == variableId) {
            setGenerationViewModel((VideoGenerationViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((VideoGenerationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenerationViewModel(@Nullable VideoGenerationViewModel generationViewModel) {
        // The value is stored and bit 0x1 set, but executeBindings reads nothing from the view
        // model, so no view changes because of it.
        this.mGenerationViewModel = generationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.generationViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable VideoGenerationActivity.ClickProxy clickProxy) {
        // The proxy is never pushed into a view; the callbacks read mClickProxy at click time, so
        // a new proxy takes effect on the next tap.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so no change can arrive
        // here and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoGenerationViewModel generationViewModel = mGenerationViewModel;
        VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, that is, after invalidateAll; listeners and the title
            // text are fixed values and need no other trigger.
            this.titleBinding.setClickBack(mCallback1);
            this.tvVideoLink.setOnClickListener(mCallback2);
            this.tvVideoLocal.setOnClickListener(mCallback3);
            this.pipText.setOnClickListener(mCallback4);
            this.startCutting.setOnClickListener(mCallback5);
            this.titleBinding.setTitle("生成视频");
        }
        // Runs the include's own pending bindings after setClickBack and setTitle have been given
        // to it in this pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids match those given at construction. Ids 2 and 3 both call changeVideoType, with 0 and
        // 1 respectively. When no click proxy is set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.changeVideoType(0);
                }
                break;
            }
            case 3: {
                VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.changeVideoType(1);
                }
                break;
            }
            case 4: {
                VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toAddPIP();
                }
                break;
            }
            case 5: {
                VideoGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.startCutting();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generationViewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
