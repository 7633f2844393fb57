/*
 * Describes text content with its current and original sizes plus two prism fields, and is tagged
 * with StateMarker.
 */
package com.template.cut.base

data class ImageChangeTextState(
    val content: String,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_version: String,
    val prism_wnum: Int,
    val width: Int
): StateMarker
