/*
 * Exposes the close image, copy text and confirm text views of the task video hint dialog as final
 * public fields. The constructor is protected, so only a subclass that has located the three views
 * in the inflated layout can create it and pass them in.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the task video hint dialog: close, copy-link and confirm buttons.
 */
public abstract class DialogTaskVideoHintBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView copyButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    protected DialogTaskVideoHintBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView copyButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.confirmButton = confirmButton;
    }
}
