/*
 * Serializable question record; video and cover are nullable but default to empty strings.
 */
package com.template.cut.base

import java.io.Serializable

data class QuestionBean(
    val id:Int,//问题id
    val title :String,//问题描述
    val question :String,//问题题目
    val qaType:Int,
    val video:String?="",
    val cover:String?="",

):Serializable
