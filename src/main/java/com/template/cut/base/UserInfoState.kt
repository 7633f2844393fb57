/*
 * Parcelable user record whose helpers derive VIP status from grade, a label from rank, and a
 * formatted expiry date.
 */
package com.template.cut.base

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.text.SimpleDateFormat

//rank 1为白银会员、2为黄金会员、4为区域代理、8为城市代理，其他为会员

@Keep
@Parcelize
data class UserInfoState(
    var userId: Int,
    val nickName: String,
    val headUrl: String?,
    val phoneNum: String?,
    val token: String,
    val status: String,
    var vipGrade: Int,
    var vipExpireDate: Long,
    val rank: Int,
    val wxBound: Int
) :
    Parcelable {

    fun isVIP(): Boolean {
        // Any grade above zero counts as VIP.
        return vipGrade > 0
    }

    val vIPType: String
        get() {
            // Ranks other than 1, 2, 4 and 8 get the generic label.
            return when (rank) {
                1 -> "白银会员"
                2 -> "黄金会员"
                4 -> "区域代理"
                8 -> "城市代理"
                else -> "会员"
            }
        }

    fun vipDueDate(): String {
        // Expiry is stored in seconds, so multiplying by 1000 gives milliseconds.
        return SimpleDateFormat("会员到期时间：yyyy-MM-dd").format(vipExpireDate * 1000)

    }
}
