/*
 * Describes one AI style option; only select can change after construction.
 */
package com.template.cut.base

import java.io.Serializable

data class AIStyleBean(
    val id: Int,
    val title: String,
    val cover: String,
    val parameter: String,//后台要用的参数
    var select: Boolean,//是否选中
) : Serializable
