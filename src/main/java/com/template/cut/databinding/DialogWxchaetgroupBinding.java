/*
 * Declares an abstract binding that keeps the title text, description text and QR code image view
 * of the group dialog layout. It also holds bindable slots for the dialog's click proxy and view
 * model, which a generated subclass applies.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.WxChatGroupDialog;
import com.template.cut.dialog.WxChatGroupViewModel;

public abstract class DialogWxchaetgroupBinding extends ViewDataBinding {
    /**
     * The views are stored unchanged in final fields, so each reference stays fixed for the life
     * of the binding.
     */
    public DialogWxchaetgroupBinding(Object bindingComponent, View root, int
        localFieldCount, TextView titleText, TextView descText, ImageView qrCodeImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.qrCodeImage = qrCodeImage;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView qrCodeImage;

    @Bindable
    public WxChatGroupDialog.ClickProxy clickProxy;

    @Bindable
    public WxChatGroupViewModel viewModel;
}
