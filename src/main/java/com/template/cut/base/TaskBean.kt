/*
 * A Serializable group with a mutable isOpen flag over its child tasks.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskBean(
    val cid: Int,
    val title: String,
    var isOpen: Boolean,
    val items: List<TaskChildBean>
) : Serializable
