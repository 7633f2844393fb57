/*
 * Holds a video's title, url and cover; Serializable permits Java object serialization.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskVideoBean(
    val title: String,
    val url: String,
    val cover: String,
):Serializable
