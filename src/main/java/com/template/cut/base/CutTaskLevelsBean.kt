/*
 * Serializable, mutable task level record whose getters format the amount and headcount for
 * display.
 */
package com.template.cut.base

import java.io.Serializable

data class CutTaskLevelsBean(
        var title: String,
        var amount: Int,  //分
        var video: Int,   //视频id
        var applicantNumber: Int,  //报名人数
        var requiredNumber: Int   // 需要人数
) : Serializable {

    /**
     *
     * 任务金额
     */
    val formatAmount: String
        get() {
            // The amount is in fen, and the 1.0 forces floating division, so 1250 shows as ¥12.5
            // and 100 as ¥1.0.
            return "¥" + amount * 1.0 / 100
        }

    /**
     *  已报名人数/需要人数
     */
    val needPeopleStr: String
        get() {
            return "$applicantNumber/$requiredNumber"
        }

}
