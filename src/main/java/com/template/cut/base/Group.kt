/*
 * Bundles a classification with a frozen amount and a total amount, all plain Ints with no checks
 * between them.
 */
package com.template.cut.base

data class Group(
    val classification: Int,
    val freezeAmount: Int,
    val totalAmount: Int
)
