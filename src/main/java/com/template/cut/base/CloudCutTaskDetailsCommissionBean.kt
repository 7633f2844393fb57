/*
 * Holds one commission tier row. An id of 0 marks a header row, so both getters return column
 * titles instead of values.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils
import java.io.Serializable

/**佣金奖励配置
 */
data class CloudCutTaskDetailsCommissionBean(
    val id: Int,                                            //编号
    val level: Int,                                      //团队等级
    val commission: Int,                                   //团队佣金
) : Serializable {

    fun getFormatCommission(): String {
        // Non-header rows get ¥ prefixed to the amount formatted by NumberUtils.getFormatMoney.
        return if (id == 0) "佣金奖金" else "¥"+ NumberUtils.getFormatMoney(commission)
    }

    fun getFormatLevel(): String {
       // The level is shown as a plain number, so level 3 gives "Lv3".
       return if (id == 0) "团购等级" else  "Lv"+level
    }
}
