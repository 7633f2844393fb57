/*
 * Declares an abstract binding that keeps four text views of the account dialog layout, passed in
 * by the generated constructor. It also holds bindable slots for that dialog's click proxy and
 * view model, which a generated subclass applies.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.WxChatAccountDialog;
import com.template.cut.dialog.WxChatAccountViewModel;

public abstract class DialogWxchaetaccountBinding extends ViewDataBinding {
    /**
     * Each view argument is stored unchanged in the final field of the same name.
     */
    public DialogWxchaetaccountBinding(Object bindingComponent, View root, int
        localFieldCount, TextView accountText, TextView copyText, TextView titleText,
        TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.accountText = accountText;
        this.copyText = copyText;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * Assigning these public fields directly calls nothing and does not by itself schedule a
     * rebind.
     */
    @Bindable
    public WxChatAccountDialog.ClickProxy clickProxy;

    @Bindable
    public WxChatAccountViewModel viewModel;
}
