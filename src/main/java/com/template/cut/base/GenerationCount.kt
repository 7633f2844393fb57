/*
 * Immutable wrapper carrying a single integer count in its times field.
 */
package com.template.cut.base

data class GenerationCount(
    val times: Int
)
