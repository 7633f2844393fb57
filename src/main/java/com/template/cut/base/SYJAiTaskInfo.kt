/*
 * Serializable record of one task: its number, status code, two texts and creation time.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJAiTaskInfo(
    val taskNo: String,
    val status :Int,
    val originalTxt:String,
    val imitationTxt : String,
    val createTime : String
):Serializable
