package com.template.cut.base

import java.io.Serializable

/**
 * A sample picture for making a digital-human video; cover is the picture. select marks the chosen
 * sample in the list.
 */
data class PeascodVideoExampleBean(
    val cover: String,
    val title: String,
    val video: String,
    val id: Int,
    val width: Int,
    val height: Int,
    val duration: Int,
    val createTime: String,
    val weight: Int,
    var select: Boolean
) : Serializable
