/*
 * Converts three kinds of ranking records into one row type, DistrDataStates, so a single list
 * layout can show them. Each converter maps its input item by item, keeping input order, and fills
 * a label in content, the displayed figure in data and an extra text in infomation. An empty input
 * gives a new empty list.
 */
package com.template.cut.ui.fragment

import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.FriendsNumberRanking
import com.template.cut.base.RechargeMoneyRanking
import java.text.DecimalFormat

/**页面字段转换统一
 */
data class DistrDataStates(
    val userId: Int,
    val avatar: String,
    val nickName: String,
    val content: String,
    val data: String,
    val infomation: String,
) {

    companion object {
        /**排行转换 充值榜*/
        fun RechargesChange(list: ArrayList<RechargeMoneyRanking>)
                : ArrayList<DistrDataStates> {
            val userList: ArrayList<DistrDataStates> = arrayListOf()
            if (list.isEmpty()) {
                return userList
            } else {
                list.forEach {
                    // aSum is divided by 100 and formatted with two decimals, so aSum 12345 shows
                    // as ¥123.45 and aSum 5 as ¥0.05; createTime goes into infomation.
                    userList.add(
                        DistrDataStates(
                            it.userId,
                            it.avatar,
                            it.nickname,
                            "累计奖金",
                            "¥${DecimalFormat("0.00").format(it.aSum * 1.0 / 100)}",
                            it.createTime
                        )
                    )
                }
                return userList
            }
        }

        /**排行转换 邀请人数*/
        fun friendsChange(list: ArrayList<FriendsNumberRanking>): ArrayList<DistrDataStates> {
            val userList: ArrayList<DistrDataStates> = arrayListOf()
            if (list.isEmpty()) {
                return userList
            } else {
                list.forEach {
                    // No user id is taken from the friend ranking, so userId is set to -1, and the
                    // invite count is shown as plain integer text, so 7 becomes "7".
                    userList.add(
                        DistrDataStates(
                            -1,
                            it.avatar,
                            it.nickname,
                            "邀请人数",
                                it.aSum.toString(),
                            it.createTime
                        )
                    )
                }
                return userList
            }
        }
/**推广数据 累计奖金与提现*/
fun deliveryChange(list: ArrayList<DeliveryMoneyRanking>): ArrayList<DistrDataStates> {
    // totalAmount and the withdrawn amount are in cents, both shown in yuan with two decimals.
    val userList: ArrayList<DistrDataStates> = arrayListOf()
    if (list.isEmpty()) {
        return userList
    } else {
        list.forEach {
            // The record's id fills userId and infomation carries the getStrWithdraw text, so
            // totalAmount 5000 shows as ¥50.00.
            userList.add(
                DistrDataStates(
                    it.id,
                    it.avatar,
                    it.nickname,
                    "累计奖金",
                    "¥${DecimalFormat("0.00").format(it.totalAmount * 1.0 / 100)}",
                    "已成功提现${it.getStrWithdraw()}元"
                )
            )
        }
        return userList
    }
}


    }
}
