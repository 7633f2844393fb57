/*
 * Holds one selectable amount option; getAmountMoney integer-divides amount by 100, so 150 gives
 * "1".
 */
package com.template.cut.base

data class WxMoneySelectState(
    val id:Int,
    val amount:Int,
    val grade:Int,
    val description:String,
    var check:Boolean = false
) {
    fun getAmountMoney():String = (amount/100).toString()
}
