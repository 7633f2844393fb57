/*
 * Serializable holder of three AIStyleBean lists: scales, styles and artists.
 */
package com.template.cut.base

import java.io.Serializable

data class ConfigureBean(
        val scales: List<AIStyleBean>,//比例列表
        val styles: List<AIStyleBean>,//风格列表
        val artists: List<AIStyleBean>, //配音列表
) : Serializable
