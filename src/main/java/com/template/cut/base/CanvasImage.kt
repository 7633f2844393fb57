package com.template.cut.base

/**
 * 画布上的图片实体类
 */
data class CanvasImage(
    val available: Boolean,
    val height: Int,
    val id: Int,
    val url: String,
    val width: Int
)
