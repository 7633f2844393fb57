/*
 * Exposes the close image, the link EditText, and the question and confirm text views of the video
 * link dialog as final public fields for other code to use. The protected constructor takes the
 * four views already found in the inflated layout and stores them unchanged, after the base
 * constructor has received the component, root and field count.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog that asks for a published video link.
 */
public abstract class DialogTaskVideoLinkInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.EditText linkInput;

    @NonNull
    public final android.widget.TextView questionButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    protected DialogTaskVideoLinkInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.EditText linkInput, android.widget.TextView questionButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.linkInput = linkInput;
        this.questionButton = questionButton;
        this.confirmButton = confirmButton;
    }
}
