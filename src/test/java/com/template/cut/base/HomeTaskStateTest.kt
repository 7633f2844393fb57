/*
 * Checks that HomeTaskState formats price and sales from the plain fields or the KS-prefixed
 * fields, depending on the category in mParentCId. product builds one item whose two sets of
 * numbers differ, so a wrong choice of fields shows in the strings.
 */
package com.template.cut.base

import com.template.cut.app.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTaskStateTest {

    /**
     * Only mParentCId varies; price 1990 against 2000 and sales 12345 against 800 tell which set
     * was read.
     */
    private fun product(zone: Int) = HomeTaskState(
        id = 1, title = "t", description = "", cover = "", video = null, promotionValue = null,
        promotionTitle = null, sellingPrice = 1990, soldVolume = 12345, commissionRate = 10,
        commissionFee = 199, bonusAmount = 0, available = true, weight = 0, applicantNumber = 0,
        requiredNumber = 0, commodityUrl = "dy", notes = "", releaseTime = "", releaseTimestamp = 0,
        taskExpiration = "", taskExTimestamp = 0, applicationExpiration = "", applicationExTimestamp = 0,
        detailImages = emptyList(), done = false, moreVideo = false, salesChannel = 0, KSCommodityUrl = "ks",
        KSSellingPrice = 2000, KSSoldVolume = 800, KSCommissionRate = 5, KSCommissionFee = 100,
        mParentCId = zone
    )

    @Test
    fun priceAndSalesShowInYuanAndUnitsOfTheProductsZone() {
        val douyin = product(Constants.CATEGORY_DOUYIN)
        // 1990 divided by 100 gives 19.90, shown as "19.9" without the trailing zero.
        assertEquals("19.9", douyin.getSellingPriceNumber())
        // 12345 is shown in units of ten thousand with one decimal: 12345 / 10000 = 1.2345, so
        // "1.2万".
        assertEquals("1.2万", douyin.getSoldVolumeNumber())

        val kuaishou = product(Constants.CATEGORY_KUAISHOU)
        // With the KS category, 2000 gives 20.00, shown as "20", and sales below ten thousand stay
        // plain: "800".
        assertEquals("20", kuaishou.getSellingPriceNumber())
        assertEquals("800", kuaishou.getSoldVolumeNumber())
    }
}
