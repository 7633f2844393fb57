/*
 * Three entry points that all end in one Toast.makeText call and differ only in where the context
 * comes from.
 */
package com.template.cut.reform

import android.content.Context
import android.widget.Toast
import com.template.cut.utils.Utils

/**
 * Short toast; a null context shows nothing.
 */
fun showToast(context: Context?, msg: String?) {
    context ?: return
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Without this JVM name the extension would compile to the same static showToast(Context, String)
 * as the function above.
 */
@JvmName("showToastOn")
fun Context.showToast(msg: String?) = showToast(this, msg)

/**
 * Short toast on the application context, for callers that hold no context.
 */
fun showToast(msg: String?) = showToast(Utils.getApp(), msg)
