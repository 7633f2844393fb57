package com.template.cut.base

import java.io.Serializable

//任务列表的信息
data class PeascodOfficeTaskInfo(
    val taskNo:String,
    val status:Int,
    val image:String,
    val video:String,
    val audio:String,
    val content:String,
    val createTime:String,
    val magic_hand_url:String = "",
    val magic_hand_final_url:String = ""
):Serializable
