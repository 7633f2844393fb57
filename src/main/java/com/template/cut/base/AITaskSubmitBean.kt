/*
 * Serializable pair of a task number and an integer status code.
 */
package com.template.cut.base

import java.io.Serializable

data class AITaskSubmitBean(
    val taskNo: String,
    val status: Int
) : Serializable
