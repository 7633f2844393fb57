/*
 * A Serializable list-row form of a short-video task, whose reward display string is built the
 * same way as the detail bean's.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils

import java.io.Serializable

data class ShortVideoListBean(
    val id: Int,
    val title: String,
    val payType: String,
    val cover: String,
    val commissionRate: Int,
    val maxReward: Int
) : Serializable {
    val formatMaxReward: String
        get() = "¥${NumberUtils.getFormatMoney(maxReward)}"
}
