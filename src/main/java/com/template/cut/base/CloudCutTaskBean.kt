/*
 * Holds one cloud-cut task's fields as a serializable data class and builds display strings for
 * its commission range and rate.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils
import java.io.Serializable

data class CloudCutTaskBean(val id : Int,
                            val title: String,
                            val cover: String,
                            val requiredNumber: Int,
                            val applicantNumber: Int,
                            val commissionAmountMin: Int,
                            val commissionAmountMax: Int,
                            val commissionRate: Int,
                            val applicationExpiration: String,
                            val salesChannel: Int): Serializable {

    fun getFormatCommissionMax() = NumberUtils.getFormatMoney(commissionAmountMax)

    fun getFormatCommissionMin() = NumberUtils.getFormatMoney(commissionAmountMin)

    /**
     * Appends a percent sign to the raw integer without scaling, so a rate of 15 shows as "15%".
     */
    fun getFormatCommissionRate() = "$commissionRate%"

    /**
     * Joins the two formatted bounds, min first, with a hyphen; equal bounds still print both
     * values.
     */
    fun getFormatCommissionMoneyStr() = "${getFormatCommissionMin()}-${getFormatCommissionMax()}"
}
