/*
 * Immutable pair of two integer counts, with value-based equality from the data class.
 */
package com.template.cut.base

data class AiTimesBean(
    val times: Int,
    val words: Int
)
