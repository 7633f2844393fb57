/*
 * Holds one picture-and-text item with its commodity data and image list; integer price and profit
 * are formatted for display through NumberUtils.getFormatMoney.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils

data class PicTxtBean(
    val id: Int,
    val title: String,
    val preview: String,
    val content: String,
    val sales: String,
    val sale: String,
    val play: String,
    val thumb: String,
    val commodityCover: String,
    val commodityPrice: Int,
    val commodityProfit: Int,
    val images: List<PicTxtImgBean>
) {
    fun getFormatPrice(): String {
        return NumberUtils.getFormatMoney(commodityPrice)
    }

    fun getFormatProfit(): String {
        return NumberUtils.getFormatMoney(commodityProfit)
    }
}
