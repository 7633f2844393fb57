package com.template.cut.base

/**
 * 抽成计算
 */
data class Commission(
        val classification: Int,  //星级 0普通、1星级
        val freezeAmount: Int,  //冻结金额（分）
        val totalAmount: Int   //任务总金额（分）
)
