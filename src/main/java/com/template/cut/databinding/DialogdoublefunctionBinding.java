/*
 * Declares an abstract binding with no view fields of its own. It only carries bindable slots for
 * the double function dialog's click proxy and view model.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.DialogFunctionViewModel;
import com.template.cut.dialog.DoubleFunctionDialog;

public abstract class DialogdoublefunctionBinding extends ViewDataBinding {
    public DialogdoublefunctionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Bindable
    public DoubleFunctionDialog.ClickProxy clickProxy;

    @Bindable
    public DialogFunctionViewModel viewModel;
}
