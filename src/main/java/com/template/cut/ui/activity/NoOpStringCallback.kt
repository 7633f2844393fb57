/*
 * String callback that ignores its argument and does nothing.
 */
package com.template.cut.ui.activity

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
