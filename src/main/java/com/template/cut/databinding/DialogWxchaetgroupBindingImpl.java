/*
 * Connects the group dialog layout to a view model and a click proxy, and turns taps on an image
 * and a text view into proxy calls. The constructor maps six views: three go to base-class fields
 * and two stay private here, since they only receive listeners. It then creates one
 * OnClickListener per tap target and marks everything dirty. The typed setters record dirty bits
 * and request a rebind, and executeBindings attaches the listeners on the full rebind only. Each
 * tap reaches _internalCallbackOnClick, which picks a proxy method by the listener's id.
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
 * Binds the WeChat group dialog: save goes to ClickProxy.save, close to ClickProxy.back.
 */
public class DialogWxchaetgroupBindingImpl extends DialogWxchaetgroupBinding implements OnClickListener.Listener {

    /**
     * With no include layouts and no id-only views, both lookup tables stay null, and mapBindings
     * fills the array purely from tagged views.
     */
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
    /**
     * mboundView4 and mboundView5 are kept only as tap targets. executeBindings attaches a
     * listener to each and sets nothing else on them.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener ids 1 and 2 are fixed in the constructor, and _internalCallbackOnClick relies on
     * them to tell the two tap targets apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogWxchaetgroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 for the root, slots 1 to 3 for the base-class views, and slots
        // 4 and 5 for the two private tap targets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWxchaetgroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.qrCodeImage.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The listeners must be assigned before invalidateAll schedules the first pass, because
        // that pass attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the all-ones start value with the single full-rebind bit 0x4, which is
            // the only bit executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or invalidateAll until executeBindings has consumed
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout has no such variable. A known
        // id with a value of the wrong type throws on the cast.
        if (BR.wxChatGroupViewModel == variableId) {
            setViewModel((com.template.cut.dialog.WxChatGroupViewModel) variable);
        }
        else if (BR.wxChatGroupClickProxy == variableId) {
            setClickProxy((com.template.cut.dialog.WxChatGroupDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.dialog.WxChatGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This sets bit 0x1 under the same lock that executeBindings uses to read and clear
            // the flags, so the change is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wxChatGroupViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.dialog.WxChatGroupDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // A proxy set here is used on the next tap without waiting for the rebind, because the
            // callback reads the field each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wxChatGroupClickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means that bits set while the views
            // are updated are picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.dialog.WxChatGroupViewModel viewModel = this.viewModel;
        com.template.cut.dialog.WxChatGroupDialog.ClickProxy clickProxy = this.clickProxy;
        // After clickProxy alone changes, the flags are 0x2. Since 0x2 & 0x4 is 0, the listeners
        // stay as they are, which is enough because they look the proxy up on each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, and a null proxy turns the tap into a no-op.
        com.template.cut.dialog.WxChatGroupDialog.ClickProxy clickProxyLocal = this.clickProxy;
        switch(sourceId) {
            // Here id 1 is the image mboundView4 and calls back, while id 2 is mboundView5 and
            // calls save. This is the reverse of the id order in the account dialog.
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.back();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.save();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
