/*
 * Holds amount figures; the last three are nullable and default to 0 when omitted.
 */
package com.template.cut.base

data class OverviewStates(
    val classification: Int,
    val totalAmount: Int,
    val freezeAmount: Int,
    val balance: Int? = 0, //余额
    val withdrewAmount: Int? = 0, //已提现

    val canWithdrawAmount: Int? = 0 //可提现
)
