/*
 * Immutable value holding one video's id, url, availability flag and duration.
 */
package com.template.cut.base

data class FirstVideoState(
    val id: Int,
    val url: String,
    val available: Boolean,
    val duration: Int
)
