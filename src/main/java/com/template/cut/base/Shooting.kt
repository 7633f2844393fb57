package com.template.cut.base

/**
 * 分类列表对象
 * */
data class Shooting(
    val classification: Int,
    val freezeAmount: Int,
    val totalAmount: Int
)
