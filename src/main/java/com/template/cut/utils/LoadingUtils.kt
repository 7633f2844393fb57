/*
 * Creates, shows and dismisses LoadingDialog2 instances through its Builder. The caller keeps the
 * returned dialog and passes it back to hideLoading.
 */
package com.template.cut.utils

import android.content.Context

object LoadingUtils {

    fun showLoading(
        context: Context,
        msg: String,
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = false,
        cancelListener: LoadingDialog2.CancelListener? = null
    ): LoadingDialog2 {
        val builder: LoadingDialog2.Builder = LoadingDialog2.Builder(context)
        builder.setCancelable(cancelable)
        builder.setCanceledOnTouchOutside(canceledOnTouchOutside)
        builder.cancelListener = cancelListener
        // The cast throws ClassCastException if build returns another type. The message is set
        // only after show.
        val loadingDialog1: LoadingDialog2 = builder.build()  as LoadingDialog2
        loadingDialog1.show()
        loadingDialog1.setMessage(msg)
        return loadingDialog1
    }

    fun hideLoading(loadingDialog: LoadingDialog2?) {
        // Null-safe, so a dialog that was never created can be passed.
        loadingDialog?.dismiss()
    }
}
