package com.template.cut.base

/**
 *  明细消费 类
 */
data class DetailedStates(
    val title: String,
    val amount: Int,
    val createTime: String,
    val classification: Int
)
