/*
 * Immutable set of integer amounts: balance, withdrawable, frozen, total and withdrawn, plus a
 * classification.
 */
package com.template.cut.base

data class Overview(
    val balance: Int,
    val canWithdrawAmount: Int,
    val classification: Int,
    val freezeAmount: Int,
    val totalAmount: Int,
    val withdrewAmount: Int
)
