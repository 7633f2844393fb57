/*
 * Wraps one task id string as an immutable value holder.
 */
package com.template.cut.base

data class ConfigDubbingTaskId(
        val taskId: String,
)
