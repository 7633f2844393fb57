/*
 * Serializable task detail: number, description, status, images, and AIStyleBean values for scale,
 * style and artist.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskDetailsBean(
    val taskNo: String,
    val description: String,
    val scale: AIStyleBean,
    val style: AIStyleBean,
    val artist: AIStyleBean,
    val status: Int,
    val image: String,
    val uImage: String,
) : Serializable
