/*
 * Abstract data-binding base for a copy-text screen. It holds the copy text view and its
 * RelativeLayout container, both set once by the constructor. It also exposes bindable clickProxy
 * and states fields for the layout's expressions; both start null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.fragment.SourceCopyStates;
import com.template.cut.ui.fragment.SourceCopyTextFragment;

public abstract class FragmentCopytextSourceBinding extends ViewDataBinding {

    @NonNull
    public final TextView copyText;

    @NonNull
    public final RelativeLayout container;



    public FragmentCopytextSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView copyText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.copyText = copyText;
        this.container = container;
    }



    @Bindable
    public SourceCopyTextFragment.ClickProxy clickProxy;
    @Bindable
    public SourceCopyStates states;



}
