/*
 * Binds the render-video screen. The superclass holds the root, the video player, the title, the
 * goods view and two hint views, while this class keeps a back image and a save text. Four click
 * listeners route by source id to RenderVideoActivity.ClickProxy, and the two hint views both call
 * toShare with different arguments. Setters and the observed title field set dirty bits, which
 * executeBindings consumes. It writes the title into titleView and attaches listeners only on full
 * invalidation. There is no include, so no child binding is invalidated or flushed.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.ui.activity.RenderVideoActivity;
import com.template.cut.ui.activity.RenderVideoState;
import com.template.cut.widght.FirstVideoIjk;

public class ActivityRenderVideoBindingImpl extends ActivityRenderVideoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-mapped views, so all eight bound views are found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView saveText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityRenderVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots, 0 to 7. Slots 2 and 7 are kept here and the rest are passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRenderVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index, not in slot order; for example, the ImageView argument
        // is slot 4 and the FirstVideoIjk is slot 1.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (CenterTextView) bindings[6]
            , (CenterTextView) bindings[5]
            , (FirstVideoIjk) bindings[1]
            );
        // Every captured view has its binding tag cleared, including the views stored by the
        // superclass.
        this.rootLayout.setTag(null);
        this.videoPlayer.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.titleView.setTag(null);
        this.goodsView.setTag(null);
        this.toutiaoHintView.setTag(null);
        this.kuaishouHintView.setTag(null);
        this.saveText = (TextView) bindings[7];
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // The full invalidation here makes the first bind attach all four listeners and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. The title mask 0xb contains it, so this one
                // bit covers both the listeners and the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there is no child binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable vm maps to setVideoState and click maps to setClickProxy; any other
        // id returns false.
        if (BR.vm == variableId) {
            setVideoState((RenderVideoState) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((RenderVideoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies within 0xb, so replacing the state re-reads its title and moves the slot 0
     * observer to the new field.
     */
    public void setVideoState(@Nullable RenderVideoState videoState) {
        this.mVideoState = videoState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4 requests a rebind but matches no mask. The click handlers read mClickProxy at click
     * time.
     */
    public void setClickProxy(@Nullable RenderVideoActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the title field registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only a whole-value notification sets bit 0x1, and returning true requests a rebind.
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
            // The flags are read and reset together under the lock, so updates arriving mid-bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenderVideoState videoState = mVideoState;
        RenderVideoActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;

        // For example, setting the title field sets 0x1 through onTitleChange, and 0x1 & 0xb is
        // nonzero, so the new text is read here.
        if ((dirtyFlags & 0xbL) != 0) {
                // read videoState.getTitle()
                ObservableField<String> title = null;
                if (videoState != null) {
                    title = videoState.getTitle();
                }
                // Registering a null field detaches the observer from a previous state's title.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // These are set only on full invalidation, because the listener objects are fixed at
            // construction.
            this.backImage.setOnClickListener(mCallback1);
            this.saveText.setOnClickListener(mCallback2);
            this.kuaishouHintView.setOnClickListener(mCallback3);
            this.toutiaoHintView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // This runs for a title change, a new state or a full invalidation. With no state or
            // no title field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source 1 is backImage. A missing proxy makes the click do nothing.
                RenderVideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                RenderVideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // Source 2 is saveText.
                    clickProxy.go();
                }
                break;
            }
            case 3: {
                RenderVideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // Source 3 is the hint view bound to mCallback3 and passes 1; source 4 is the
                    // other hint view and passes 0.
                    clickProxy.toShare(1);
                }
                break;
            }
            case 4: {
                RenderVideoActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toShare(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoState.getTitle()
        flag 1 (0x2L): videoState
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
