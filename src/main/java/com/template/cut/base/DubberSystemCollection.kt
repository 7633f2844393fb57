package com.template.cut.base

/**
 * Favourite state of a dubber after it was toggled.
 */
data class DubberSystemCollection(
    val isCollect: Boolean
)
