/*
 * Shows one image from a SourceOneImageStates object and sends taps on its text view to a
 * ClickPorxy. The image comes from a LiveData that executeBindings subscribes to under id 0. A
 * change on that LiveData, a new states object or a full rebind (bits 0x1, 0x2, 0x8, together mask
 * 0xb) makes the next pass re-read it and hand the url to glideUrlNoCrop. Setting the click proxy
 * only sets bit 0x4, because the tap handler looks the proxy up when tapped.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the single-image tab of the material screen: the image follows the states' image LiveData, the
 * download button goes to ClickPorxy.downlaod.
 */
public class FragmentOneimageSourceBindingImpl extends FragmentOneimageSourceBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOneimageSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 3 tagged views: the root at 0, the image at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOneimageSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed source, the image LiveData. The parent takes the text view before
        // the image view, hence index 2 before 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Leaves only the full-rebind bit, which both mask 0xb and the listener step test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Accepts the BR ids oneImageViewModel and oneImageClick and returns false for any other id,
     * leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.oneImageViewModel == variableId) {
            setStates((com.template.cut.ui.fragment.SourceOneImageStates) variable);
        }
        else if (BR.oneImageClick == variableId) {
            setClickProxy((com.template.cut.ui.fragment.SoureOneImageFragment.ClickPorxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null states object drops the old LiveData subscription on the next pass and passes a null
     * url to the image helper.
     */
    public void setStates(@Nullable com.template.cut.ui.fragment.SourceOneImageStates States) {
        this.states = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.oneImageViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.SoureOneImageFragment.ClickPorxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.oneImageClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onImageChange(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets the image bit. Any other property id returns
     * false.
     */
    private boolean onImageChange(int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.SourceOneImageStates states = this.states;
        com.template.cut.ui.fragment.SoureOneImageFragment.ClickPorxy clickProxy = this.clickProxy;
        java.lang.String image = null;

        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> imageField = states != null ? states.getImage() : null;
            // LiveData updates reach onFieldChange only while a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, imageField);
            if (imageField != null) {
                image = imageField.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.template.cut.bind.ImageViewBindingAdapter.glideUrlNoCrop(this.imageView, image);
        }
        // The download listener is attached once, on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so a proxy set after binding still gets the tap. When it is null, the
        // tap does nothing.
        com.template.cut.ui.fragment.SoureOneImageFragment.ClickPorxy clickProxyLocal = this.clickProxy;
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.downlaod();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.getImage()
        flag 1 (0x2L): states
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
