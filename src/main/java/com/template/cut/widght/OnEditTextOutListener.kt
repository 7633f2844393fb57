/*
 * Callback set on MyEditText to learn of paste, cut and copy actions.
 */
package com.template.cut.widght

interface OnEditTextOutListener {
    fun onTextPaste()
    fun onTextCut()
    fun onTextCopy()
}
