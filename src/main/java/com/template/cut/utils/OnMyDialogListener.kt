package com.template.cut.utils

/**
 * Confirm delivers content as Any, so implementers cast it themselves.
 */
interface OnMyDialogListener {
    /**
     * 确定点击事件
     * @param content 内容
     */
    fun onConfirmClick(content: Any)

    /**
     * 取消点击事件
     */
    fun onCancelClick()

}
