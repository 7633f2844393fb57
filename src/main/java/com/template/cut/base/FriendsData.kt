/*
 * Friend record whose integer aSum is shown in hundredths as text.
 */
package com.template.cut.base

import java.text.DecimalFormat

data class FriendsData(
    val avatar: String,
    val nickname:String,
    val createTime:String,
    val aSum:Int,
    val friendId:Int,
    val phone:String
)
{
    /**
     * Example: aSum 1234 gives "12.34".
     */
    val formatASum: String
        get() = DecimalFormat("0.00").format(this.aSum * 1.0 / 100)
}
