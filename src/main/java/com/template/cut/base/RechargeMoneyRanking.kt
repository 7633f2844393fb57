/*
 * Immutable record for one ranking entry, with the user's display fields and aSum.
 */
package com.template.cut.base

data class RechargeMoneyRanking(
    val userId : Int,
    val avatar : String,
    val nickname : String,
    val createTime : String,
    val aSum : Int
)
