/*
 * Serializable account amounts in integer hundredths; getFormatMoney picks one by type: 0
 * yesterday, 1 available, anything else frozen.
 */
package com.template.cut.base

import java.io.Serializable

data class CloudCutAccountBean(
    val available: Int,
    val frozen: Int,
    val yesterday: Int
): Serializable{
    fun getFormatMoney(type: Int): String {
        val money = when(type){
            0 -> yesterday
            1 -> available
            else -> frozen
        }
        // Double.toString turns 1250 into 12.5 and 100 into 1.0, so the decimal places vary.
        return (money *1.0/100).toString()
    }
}
