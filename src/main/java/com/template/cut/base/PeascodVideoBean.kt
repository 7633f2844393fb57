package com.template.cut.base

import java.io.Serializable

/**
 * A digital human of the catalogue, passed between screens as an extra.
 */
data class PeascodVideoBean(
    val id: Int,
    val title: String,
    val cover: String,
    val video: String,
    val tags: List<String>
) : Serializable
