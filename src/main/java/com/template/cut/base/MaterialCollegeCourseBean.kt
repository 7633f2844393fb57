/*
 * Serializable course record whose computed properties turn the nested good's prices, the rating
 * and feeType into display strings, rebuilt on every access. The getters that format with
 * DecimalFormat divide by 100, so an actualPrice of 1990 gives "¥19.90" in finalPrice and
 * "-¥19.90" in goodsVipPrice, and a reputation of 4.5 gives "4.50". actualPrice shows 免费 only when
 * feeType is 0, while actualPriceNo always shows the amount. Serializing an instance also needs
 * every nested type it holds to be Serializable.
 */
package com.template.cut.base

import com.template.cut.utils.NumberUtils
import java.io.Serializable
import java.text.DecimalFormat

/**
 * 课程详情
 */
data class MaterialCollegeCourseBean(
    val catalogue: List<CatalogueBean>,
    val categoryId: Int,
    val categoryName: String,
    val courseType: Int,
    val cover: String,
    val coverOrigin: String,
    val details: List<PosterBean>,
    // 收费类型(0免费 3年月会员免费 4永久会员免费)
    val feeType: Int,
    val good: Good,
    val goodId: Int,
    val goodName: String,
    val id: Int,
    val isPay: Boolean,
    val isValid: Boolean,
    val pan: Pan,
    val panId: Int,
    val panSecret: String,
    val panUrl: String,
    val posters: List<PosterBean>,
    val quantity: Int,
    val recommend: Boolean,
    // 课程评分
    val reputation: Double,
    val subtitle: String,
    val title: String,
    val video: Any,
    val videoOrigin: String,
    val weight: Int
) : Serializable {
    /**
     * 课程评分
     */
    val reputationNum: String
        get() = DecimalFormat("0.00").format(reputation)

    /**
     * 课程原始价格
     */
    val originalPrice: String
        get() = "¥" + NumberUtils.getFormatMoney(good.price)

    /**
     * 商品实际价格，免费课程显示免费
     */
    val actualPrice: String
        get() = if (feeType == 0) {
            "免费"
        } else {
            "¥" + NumberUtils.getFormatMoney(good.actualPrice)
        }

    /**
     * 商品实际价格
     */
    val actualPriceNo: String
        get() = "¥" + NumberUtils.getFormatMoney(good.actualPrice)

    /**
     * 会员优惠金额
     */
    val goodsVipPrice: String
        get() = "-¥" + DecimalFormat("0.00").format(good.actualPrice.toDouble() / 100)

    /**
     * 会员优惠价格
     */
    val finalPrice: String
        get() = "¥" + DecimalFormat("0.00").format(good.actualPrice.toDouble() / 100)

    /**
     * 收费类型文字
     */
    val feeTypeStr: String
        get() =
            when (feeType) {
                // Codes 3 and 4 are the only ones with a label, so a free course (0) and any
                // unknown code get the empty string.
                3 -> {
                    "年月会员免费"
                }
                // Code 4 takes the permanent-membership label.
                4 -> {
                    "永久会员免费"
                }
                else -> {
                    ""
                }
            }
}
