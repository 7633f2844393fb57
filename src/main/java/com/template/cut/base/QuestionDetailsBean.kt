/*
 * Serializable question answer with an image list; nullable video and cover default to empty
 * strings.
 */
package com.template.cut.base

import java.io.Serializable

data class QuestionDetailsBean(
    val id:Int,//问题id
    val answer:String,//问题答案
    val question :String,//问题题目
    val qaType:Int,
    val images:List<String>,
    val video:String?="",
    val cover:String?="",
):Serializable
