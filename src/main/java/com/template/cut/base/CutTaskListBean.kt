/*
 * Serializable task-list entry whose helper getters turn raw fields into display text, each
 * falling back to a default when its list is empty and otherwise using only the first element.
 */
package com.template.cut.base

import java.io.Serializable
import java.text.DecimalFormat

/**
 * 剪辑任务列表
 */
data class CutTaskListBean(
    val id: Int,
    val cover: String,
    var title: String,
    val releaseDate: String,
    val tags: MutableList<String>,
    val packages: MutableList<String>,
    val conditions: MutableList<String>,
    val posters: MutableList<String>,
    val levels: MutableList<CutTaskLevelsBean>,
    val pio: String,
    var details: String,
    val amount: Int
) : Serializable {


    //标签tag
    fun getTagsStr(): String {
        return if (tags.isEmpty()) {
            "剪辑短视频"
        } else {
            // List toString gives "[a, b]"; stripping the brackets and commas leaves "a b", so any
            // comma inside a tag is removed too.
            tags.toString().replace("[", "").replace("]", "").replace(",", "").trim()
        }
    }

    //格式化金额
    fun getFormatAmount(): String {
        val df = DecimalFormat("0.00")
        // Divides by 100 and keeps two decimals, e.g. 1234 becomes "12.34" and 5 becomes "0.05".
        return df.format(amount * 1.0 / 100)
    }

    //等级要求
    fun getLevelRequire(): String {
        return if (levels.isEmpty()) {
            "Lv.1"
        } else {
            levels[0].title
        }
    }

    //任务条件，设置为第一个值
    fun getMainConditions(): String {
        return if (conditions.isEmpty()) {
            ""
        } else {
            conditions[0]
        }
    }

    //任务包，设置为第一个值
    fun getMainPackages(): String {
        return if (packages.isEmpty()) {
            ""
        } else {
            packages[0]
        }
    }
}
