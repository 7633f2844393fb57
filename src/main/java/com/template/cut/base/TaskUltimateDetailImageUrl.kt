/*
 * Holds one image address as a data class, so equality compares url.
 */
package com.template.cut.base

data class TaskUltimateDetailImageUrl(
    val url: String,
)
