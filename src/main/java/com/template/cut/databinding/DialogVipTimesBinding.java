/*
 * Exposes the close image and confirm text of the VIP times dialog as final public fields. The
 * protected constructor receives both views from a subclass that has located them in the inflated
 * layout.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the "free uses spent" VIP dialog: a close button and a confirm button.
 */
public abstract class DialogVipTimesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    protected DialogVipTimesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
}
