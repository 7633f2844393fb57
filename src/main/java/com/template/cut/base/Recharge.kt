/*
 * Immutable holder of a classification and frozen and total integer amounts.
 */
package com.template.cut.base

data class Recharge(
    val classification: Int,
    val freezeAmount: Int,
    val totalAmount: Int
)
