/*
 * A Serializable data class holding one short-video task's details, from which it derives two
 * display strings: a ¥-prefixed reward and a month.day date range.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils

import java.io.Serializable
import java.text.SimpleDateFormat

data class ShortVideoDetailsTaskBean(
    val id: Int,
    val title: String,
    val cover: String,
    val commissionRate: Int,
    val budget: Int,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val maxReward: Int,
    val taskId: String,
    val payType: String,
    val evaluateType: String,
    val tips: String,
    val industry: String,
    val productInformation: String,
    val productName: String,
    val brands: List<String>,
    val customerName: String,
    val basicDemand: String,
    val maxPublishCount: Int,
    val otherDemand: List<CloudCutTaskDetailsItemBean>,
    val attachmentDescription: String,
    val materials: List<String>,
    val payPeriod: Int,
) : Serializable {
    /**
     * Recomputed on each read by prepending ¥ to the result of NumberUtils.getFormatMoney.
     */
    val formatMaxReward: String
        get() = "¥${NumberUtils.getFormatMoney(maxReward)}"

    // Timestamps are in seconds
    val formatTime: String
        get() {
            // Multiplying by 1000 turns seconds into the epoch milliseconds that format() takes,
            // and non-letter text in the pattern is copied literally; e.g. 5 to 20 March in the
            // default time zone gives 任务时间：03.05-03.20, with no year.
            val startDate = SimpleDateFormat("任务时间：MM.dd").format(startTimestamp * 1000)
            val endDate = SimpleDateFormat("MM.dd").format(endTimestamp * 1000)
            return "$startDate-$endDate"
        }
}
