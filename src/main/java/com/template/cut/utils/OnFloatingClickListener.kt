/*
 * Callback with one no-argument method, onClickView, for click handlers to implement.
 */
package com.template.cut.utils

interface OnFloatingClickListener {
    fun onClickView()
}
