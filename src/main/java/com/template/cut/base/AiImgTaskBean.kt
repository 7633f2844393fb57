/*
 * Serializable record of one image task; scale, style and artist reuse AIStyleBean, so that class
 * must stay Serializable too.
 */
package com.template.cut.base

import java.io.Serializable

data class AiImgTaskBean(
    val taskNo: String,
    val description: String,
    val scale: AIStyleBean,
    val style: AIStyleBean,
    val artist: AIStyleBean,
    val status: Int,
    val image: String,
    val uImage: String,
    val width: Int,
    val height: Int,
    val createTime: String
):Serializable
