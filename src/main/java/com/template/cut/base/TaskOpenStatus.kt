/*
 * Serializable wrapper around a single flag, receive, for a task's open status.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskOpenStatus(
    val receive: Boolean
) : Serializable
