/*
 * Serializable ledger entry whose amount is stored in integer hundredths.
 */
package com.template.cut.base

import java.io.Serializable
import java.text.DecimalFormat

data class CloudCutBalanceDetailsBean(
    val id: Int,
    val level: Int,
    val amount: Int,
    val tradeNo: String,
    val title: String,
    val createTime: String
) : Serializable {
    /**
     * This always gives two decimals, so 1250 becomes 12.50 and 5 becomes 0.05, using the default
     * locale's separator.
     */
    fun getFormatAmount() = DecimalFormat("0.00").format(amount * 1.0 / 100)
}
