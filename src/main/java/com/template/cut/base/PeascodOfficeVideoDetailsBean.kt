package com.template.cut.base

/**
 * Details of a digital human; audio is its voice sample, empty when it has none.
 */
data class PeascodOfficeVideoDetailsBean(
    val id: Int,
    val title: String,
    val cover: String,
    val video: String,
    val audio: String?,
    val content: String,
    val createTime: String,
    val tags: List<String>
)
