/*
 * Immutable record of a video: availability flag, width, height, id and URL.
 */
package com.template.cut.base

data class VideoCreationInfo(
    val available: Boolean,
    val height: Int,
    val id: Int,
    val url: String,
    val width: Int
)
