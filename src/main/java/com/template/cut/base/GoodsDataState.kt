/*
 * Product option state whose select and remark fields are mutable, while perDay and
 * formatActualPrice derive display text from the stored amounts.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils

import java.text.DecimalFormat

data class GoodsDataState(
    val id: Int,
    val desc: String,
    val description: String,
    val price: Int,
    val isRecommendation: Int,
    val payPercentage: Int,
    val actualPrice: Int,
    val duration: Int,
    val product_id: String,
    val amountPerDay: Double,
    val gIdx: Int,
    val rank: Int,
    var select: Boolean,
    var remark: String
) {
    /**
     * amountPerDay is divided by 100: 250.0 gives "¥2.50/天"; any negative result shows "¥0.01/天"
     * instead.
     */
    val perDay: String
        get() = if (amountPerDay / 100 < 0) {
            "¥0.01/天"
        } else {
            "¥" + DecimalFormat("0.00").format(amountPerDay / 100) + "/天"
        }
    val formatActualPrice: String
        get() = NumberUtils.getFormatMoney(actualPrice)

}
