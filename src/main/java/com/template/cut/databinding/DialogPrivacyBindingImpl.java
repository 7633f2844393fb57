/*
 * Binds the privacy dialog. The title is a fixed prefix plus the app-name variable. The
 * SpannableString body goes through com.template.cut.bind.TextViewBindingAdapter.privacyText with
 * link taps enabled. Refuse and agree taps go to a PrivacyDialog.ClickProxy. The four setters
 * store their variable and set bits 0x1 to 0x8, and invalidateAll sets 0x10. executeBindings
 * updates only the views whose mask has a changed bit, so a new app name redoes just the title and
 * new content just the body. The view-model bit matches no update.
 */
package com.template.cut.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.dialog.PrivacyDialog;
import com.template.cut.dialog.PrivacyViewModel;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements OnClickListener.Listener {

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
    private final ConstraintLayout mboundView0;
    /**
     * The body view is not among the superclass's fields. It is kept here so the binding can set
     * its movement method and content.
     */
    @NonNull
    private final TextView contentView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0, the body at 2, and the three views passed to the
        // superclass at 1, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes all three masks (0x10, 0x18, 0x14), so a full invalidation sets the
                // listeners, the title and the body.
                mDirtyFlags = 0x10L;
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
        // The variable ids differ from the setter names. The body comes in as BR.privacyContent
        // and the title text as BR.appName.
        if (BR.privacyViewModel == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else if (BR.privacyClick == variableId) {
            setClickProxy((PrivacyDialog.ClickProxy) variable);
        }
        else if (BR.privacyContent == variableId) {
            setContentText((SpannableString) variable);
        }
        else if (BR.appName == variableId) {
            setLinkText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in no mask below, so a new view model triggers a rebind that changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacyViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable PrivacyDialog.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x2 matches no mask, because taps read mClickProxy when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacyClick);
        super.requestRebind();
    }
    public void setContentText(@Nullable SpannableString contentText) {
        this.mContentText = contentText;
        synchronized(this) {
            // Bit 0x4 is in the 0x14 mask, so only the body is redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.privacyContent);
        super.requestRebind();
    }
    public void setLinkText(@Nullable String linkText) {
        this.mLinkText = linkText;
        synchronized(this) {
            // Bit 0x8 is in the 0x18 mask, so only the title is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        PrivacyViewModel viewModel = mViewModel;
        PrivacyDialog.ClickProxy clickProxy = mClickProxy;
        SpannableString contentText = mContentText;
        String linkText = mLinkText;
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
            // LinkMovementMethod lets clickable spans in the body respond to taps. It never
            // changes, so it is set only on the full pass.
            this.contentView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null link text becomes an empty string, so the title then shows only the prefix.
            // With a link text of "Cut", the title is the prefix followed by "Cut".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, "欢迎使用" + (linkText == null ? "" : linkText));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null content skips the adapter, which leaves the body's previous text in place
            // instead of clearing it.
            if (contentText != null) com.template.cut.bind.TextViewBindingAdapter.privacyText(this.contentView, contentText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is cancelText (refuse) and id 2 is confirmText (agree). A tap does nothing while no
        // proxy is set.
        switch(sourceId) {
            case 1: {
                PrivacyDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.refuse();
                }
                break;
            }
            case 2: {
                PrivacyDialog.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.agree();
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
        flag 2 (0x4L): contentText
        flag 3 (0x8L): linkText
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
