package com.template.cut.base

/**
 * One recognised sentence and the audio channel it was heard on.
 */
data class ChangeTextInner2State(
    val text: String,
    val channel_id: Int
)
