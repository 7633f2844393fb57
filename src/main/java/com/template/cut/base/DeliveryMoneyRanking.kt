/*
 * Ranking entry whose getters render the integer amounts divided by 100 with two decimals, e.g.
 * totalAmount 250 gives "2.50".
 */
package com.template.cut.base

import java.text.DecimalFormat

/**
 * 收益排行榜
 */
data class DeliveryMoneyRanking(
    val id: Int,
    val avatar: String,
    val nickname: String,
    val withdrawAmount: Int,
    val totalAmount: Int
) {

    //保留两位小数
    fun getStrTotal(): String {
        val df = DecimalFormat("0.00")
        return df.format(totalAmount * 1.0 / 100)
    }

    //保留两位小数
    fun getStrWithdraw(): String {
        val df = DecimalFormat("0.00")
        return df.format(withdrawAmount * 1.0 / 100)
    }

}
