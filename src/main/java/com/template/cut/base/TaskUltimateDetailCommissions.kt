/*
 * Commission tier data: bonus proportion, order and fee min and max bounds, and a description.
 */
package com.template.cut.base

data class TaskUltimateDetailCommissions(
    val id: Int,
    val bonusProportion: Int,
    val orderMaximum: Int,
    val orderMinimum: Int,
    val commissionFeeMax: Int,
    val commissionFeeMin: Int,
    val desc: String
)
