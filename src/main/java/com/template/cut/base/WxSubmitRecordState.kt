/*
 * Holds one submission record, formatting its amount to two decimals and mapping its progress code
 * to a status label.
 */
package com.template.cut.base

import java.text.DecimalFormat

data class WxSubmitRecordState(
    val title:String,
    val amount:Int,
    val progress:Int,
    val tradeNo:String,
    val createTime:String
){
    fun getFormatAmount():String{
        val df=DecimalFormat("0.00")
        // An amount of 1234 becomes "12.34"; the 1.0 forces floating-point division.
        return df.format(amount*1.0/100)   // 保留2位小数
    }
    fun getProgressState():String
    {
       // Any code other than -1, 0 or 1 gives the unknown label.
       return when(progress){
            -1 ->{
               "审核状态:失败"
            }
            0 ->{
                "审核状态:待审核"
            }
            1 ->{
                "审核状态:成功"
            }
            else ->{
                "审核状态:未知异常"
            }
        }
    }
}
