/*
 * Parcelable money amounts held as integer hundredths, formatted with two decimals.
 */
package com.template.cut.ui.fragment

import android.os.Parcelable
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class OverFramentData(val totalMoney:Int, val userAllMoney:Int, val canWithdrawAmount:Int, val withdrewAmount:Int, val freezeAmount:Int, val friendsTotal:Int, val commissionTotal:Int): Parcelable {
    /**
     * For example, 1234 gives 12.34 and 5 gives 0.05.
     */
    fun getFormatMoney(money: Int): String = DecimalFormat("0.00").format(money * 1.0 / 100)
}
