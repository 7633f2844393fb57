/*
 * Binds the voice-cloning screen: an included title bar plus four clickable text views, each
 * routed to a ClickProxy method. A view model and a ClickProxy can be set as variables; each sets
 * its own dirty bit and requests a rebind. The full pass, flagged by 0x4 from invalidateAll,
 * writes the title text and installs five click callbacks, and every pass then runs the included
 * title binding. Clicks read the current clickProxy only when they happen, so a proxy set or
 * replaced later works without reinstalling listeners, and clicks made before any proxy is set do
 * nothing.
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
 * Voice cloning: the recording demands, the sample text, the chosen audio file, and make.
 */
public class SoundCloningActivityBindingImpl extends SoundCloningActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. The binding inflated from include_base_title, included
        // under the root slot 0, takes slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {6},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // The view with id tv_select_audio is found by id into slot 4 and handed to the
        // superclass. This class gives it no click callback; the four clickable text views are
        // slots 1, 2, 3 and 5.
        sViewsWithIds.put(R.id.tv_select_audio, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView demandText;
    @NonNull
    private final android.widget.TextView audioTxtText;
    @NonNull
    private final android.widget.TextView selectText;
    @NonNull
    private final android.widget.TextView makeText;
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

    public SoundCloningActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 covers slots 0 to 5 for views and slot 6 for the included title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SoundCloningActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.demandText = (android.widget.TextView) bindings[1];
        this.demandText.setTag(null);
        this.audioTxtText = (android.widget.TextView) bindings[2];
        this.audioTxtText.setTag(null);
        this.selectText = (android.widget.TextView) bindings[3];
        this.selectText.setTag(null);
        this.makeText = (android.widget.TextView) bindings[5];
        this.makeText.setTag(null);
        // This links the included baseTitle binding to this one as its container.
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x4, the only bit executeBindings tests. The title binding
                // is invalidated as well, so both rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included title also counts as pending here.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm and BR.click are accepted; any other id returns false. An object of the wrong
        // type fails at the cast.
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.activity.SoundCloningViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.SoundCloningActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.SoundCloningViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy) {
        // The installed listeners need no update, because each click reads this field when it
        // happens.
        this.clickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.SoundCloningViewModel viewModel = this.viewModel;
        com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
        // For example, setClickProxy right after construction leaves the flags at 0x4 | 0x2 = 0x6.
        // Since 0x6 & 0x4 is nonzero, the title and listeners are written. A later pass with only
        // 0x2 skips this block, because the values written here never change.
        if ((dirtyFlags & 0x4L) != 0) {
            // The title bar gets a fixed title string.
            this.baseTitle.setTitle("\u58f0\u97f3\u514b\u9686");
            // Callback 1 becomes the title bar's back action. Callbacks 2 to 5 go to the text
            // views in slots 1, 2, 3 and 5.
            this.baseTitle.setClickBack(mCallback1);
            this.demandText.setOnClickListener(mCallback2);
            this.audioTxtText.setOnClickListener(mCallback3);
            this.selectText.setOnClickListener(mCallback4);
            this.makeText.setOnClickListener(mCallback5);
        }
        // This runs every pass, after the title and back action are set, so the included binding
        // applies them in the same frame.
        executeBindingsOn(baseTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each callback was built with: 1 is back, 2 toDemand, 3
        // toAudioTxt, 4 selectAudio and 5 toMake. Each case copies clickProxy into a local before
        // its null check, so the check and the call see the same proxy. A click made before
        // setClickProxy, or after it was set to null, is ignored.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.toDemand();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.toAudioTxt();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.selectAudio();
                }
                break;
            }
            case 5: {
                com.template.cut.ui.activity.SoundCloningActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.toMake();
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
