/*
 * Binds a VideoCuttingResultViewModel and a click proxy to the cutting result screen, where the
 * only view work is attaching four click listeners. No observables are registered, so the dirty
 * flags change only through the two setters and invalidateAll. A pass attaches listeners only when
 * the full-refresh bit 0x4 is set, and clicks go through numbered callbacks to the ClickProxy
 * current at click time.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.ui.activity.VideoCuttingResultActivity;
import com.template.cut.ui.activity.VideoCuttingResultViewModel;

public class ActivityVideoCuttingResultBindingImpl extends ActivityVideoCuttingResultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView backImage;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityVideoCuttingResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven binding positions: index 1 (backImage) is kept here and the other six
        // are passed to the superclass constructor as its named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCuttingResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (CenterTextView) bindings[6]
            , (CenterTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.imageView.setTag(null);
        this.tvCreatingMsg.setTag(null);
        this.rvVideoList.setTag(null);
        this.tvShareDy.setTag(null);
        this.tvShareKs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only this full refresh attaches
                // the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The click proxy is registered under the variable id BR.click, so a layout variable named
        // click reaches setClickProxy.
        if (BR.viewModel == variableId) {
            setViewModel((VideoCuttingResultViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((VideoCuttingResultActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoCuttingResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting a view model only schedules a
            // pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable VideoCuttingResultActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x2 likewise changes no view; the callbacks pick up the new proxy on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoCuttingResultViewModel viewModel = mViewModel;
        VideoCuttingResultActivity.ClickProxy clickProxy = mClickProxy;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
            this.tvShareDy.setOnClickListener(mCallback3);
            this.tvShareKs.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null proxy means the click is ignored; tvShareDy passes 0 and tvShareKs passes 1 to
        // the same toShare method.
        switch(sourceId) {
            case 1: {
                VideoCuttingResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                VideoCuttingResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goToAlbum();
                }
                break;
            }
            case 3: {
                VideoCuttingResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toShare(0);
                }
                break;
            }
            case 4: {
                VideoCuttingResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toShare(1);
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
