/*
 * Holds the result of an uploaded video with its audit and commission data, and derives display
 * values from them. Audit status maps to a label and a color, and commission amounts in fen become
 * a yuan range with two decimals. The rate is printed as the raw Double with a percent sign, so
 * 12.5 gives "12.5%" and 10.0 gives "10.0%".
 */
package com.template.cut.base

import java.io.Serializable
import java.text.DecimalFormat

data class CloudCutTaskResultBean(
    val id: Int,
    /**
     * 视频状态
     */
    val videoStatus: Int,
    /**
     * 审核状态（1审核成功、0审核中、-1审核失败）
     */
    val auditStatus: Int,
    val cover: String,
    val video: String,
    val title: String,
    val shareUrl: String,
    /**
     * 审核失败原因
     */
    val auditComment: String,
    /**
     * 是否有商品
     */
    val hasCommodity: Int,
    /**
     * 商品ID
     */
    val commodityId: String,
    /**
     * 商品名称
     */
    val commodityName: String,
    /**
     * 上传的任务名称
     */
    val taskTitle: String,
    /**
     * 创建时间
     */
    val createTime: String,
    /**
     * 最小佣金（单位分）
     */
    val commissionAmountMin: Int,
    /**
     * 最大佣金（单位分）
     */
    val commissionAmountMax: Int,
    /**
     * 佣金比例
     */
    val commissionRate: Double
):Serializable{
    /**
     * 格式化审核状态
     */
    val formatAudioStatus: String
        get() = if (auditStatus == 1) "审核成功" else if (auditStatus == 0) "审核中" else "审核失败"


    /**
     * Like formatAudioStatus, any status other than 1 or 0 falls to the failure branch, here the
     * third color; the Long literal is narrowed to Int keeping its ARGB bits.
     */
    val formatAudioStatusBg: Int
        get() = (if (auditStatus == 1) 0xFF00C264 else if (auditStatus == 0) 0xF2B8B5B6 else 0xF2FE1A58).toInt()

    /**
     * 格式化最大佣金金额（元）
     */
    val formatCommissionMax: String
        get() = DecimalFormat("0.00").format(commissionAmountMax * 1.0 / 100)

    /**
     * Amounts are in fen, so 1234 gives "12.34" and 5 gives "0.05"; each read builds a new
     * DecimalFormat.
     */
    val formatCommissionMin: String
        get() = DecimalFormat("0.00").format(commissionAmountMin * 1.0 / 100)

    /**
     * Joins min and max, so 500 and 1500 give "5.00-15.00".
     */
    val formatCommissionMoneyStr: String
        get() = "$formatCommissionMin-$formatCommissionMax"

    /**
     * 格式化佣金比例
     */
    val formatCommissionRate: String
        get() = "$commissionRate%"

}
