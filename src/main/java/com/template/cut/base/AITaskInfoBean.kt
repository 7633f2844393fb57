/*
 * Immutable, serializable record of one AI task with its integer status code and text fields.
 */
package com.template.cut.base

import java.io.Serializable

data class AITaskInfoBean(
    val createTime: String,
    val docx: String,
    val id: Int,
    val result: String,
    val status: Int,
    val subtitle: String,
    val taskNo: String,
    val text: String,
    val title: String
) : Serializable
