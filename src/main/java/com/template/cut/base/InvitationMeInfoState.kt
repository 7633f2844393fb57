/*
 * Parcelable invitation summary holding amounts as integers, with a helper that divides an amount
 * by 100 and renders it with two decimals.
 */
package com.template.cut.base

import android.os.Parcelable
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize

/**邀请码*/
@Parcelize
data class InvitationMeInfoState(
    val hasInviter: Boolean,
    var avatar: String,
    var nickname: String,
    val totalAmount: Int,
    val friendCount: Int,
    val groupIncome: Int,
    var inviterCode: String,
    val createTime: String,
    val userId: Int
) : Parcelable {
    /**
     * Example: 1234 gives "12.34" and 5 gives "0.05"; multiplying by 1.0 avoids integer division,
     * and the decimal separator follows the default locale.
     */
    fun getFormatMoney(money: Int): String {
        val df = DecimalFormat("0.00")
        return df.format(money * 1.0 / 100)
    }
}
