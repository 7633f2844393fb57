/*
 * Serializable pair of a task number and its integer status.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskStateBean(
    val taskNo: String,
    val status: Int,
) : Serializable
