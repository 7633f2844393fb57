/*
 * Holds one sample work of a task: its title, video and cover.
 */
package com.template.cut.base

import java.io.Serializable

data class CloudCutTaskDetailsWorksBean(
    val id: Int,
    val title: String,
    val video: String,
    val cover: String
):Serializable
