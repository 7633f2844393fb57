/*
 * Shows a two-button dialog that cannot be cancelled. onCreate puts the title into the view model,
 * and each button runs its callback and then dismisses the dialog.
 */
package com.template.cut.dialog

import com.template.cut.BR

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog

class DoubleFunctionDialog(val title: String = "", val _agree: () -> Unit={}, val _refuse: () -> Unit={}) : BaseDialog() {

    private val viewModel by viewModels<DialogFunctionViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialogdoublefunction, BR.functionViewModel, viewModel)
            .addBindinParam(BR.functionClickProxy,ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.title.set(title)

    }

    override fun canclable(): Boolean {
        return false
    }


    // Bound to the layout as functionClickProxy. Each handler calls its callback before dismiss,
    // so the callback still runs while the dialog is showing.
    inner class ClickProxy {
        fun agree() {
            _agree()
            dismiss()
        }

        fun refuse() {
            _refuse()
            dismiss()
        }
    }

}
