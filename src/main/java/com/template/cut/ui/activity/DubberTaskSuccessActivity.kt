package com.template.cut.ui.activity

import android.content.ClipData
import android.content.ClipboardManager

/** 复制 ClipboardManager */
fun ClipboardManager.copyContent(content: String, typeLabel: String = "OcrText") {
    // setPrimaryClip can throw on some devices or when the content is too large, so the failure is
    // only logged and the copy silently does nothing.
    try {
        setPrimaryClip(ClipData.newPlainText(typeLabel, content))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
