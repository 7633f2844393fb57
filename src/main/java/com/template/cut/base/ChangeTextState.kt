/*
 * Models a speech-recognition response. Its inner part holds a nullable list of sentences, each
 * with its text and channel.
 */
package com.template.cut.base

/**
 * Result of a speech recognition task: message is "SUCCESS" (or "Silent speech" when no voice was
 * found) and flash_result holds the recognised sentences.
 */
data class ChangeTextState(
    val message: String,
    val flash_result: ChangeTextInnerState
) : StateMarker

data class ChangeTextInnerState(
    val sentences: List<ChangeTextInner2State>?
)
