package com.template.cut.base

import java.io.Serializable

//材料包数据
data class GoodsMaterialBean(
    val videos: MutableList<GoodsMaterialVideoBean>,
    val audios: MutableList<GoodsMaterialVideoBean>
) : Serializable
