/*
 * Immutable value holder for a single description string.
 */
package com.template.cut.base

data class WxSubmitMoneyState (
    val desc: String
)
