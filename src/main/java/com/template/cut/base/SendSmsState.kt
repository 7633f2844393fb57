/*
 * Carries only an integer status with no other fields, so equality compares status alone.
 */
package com.template.cut.base

data class SendSmsState(
    val status: Int
)
