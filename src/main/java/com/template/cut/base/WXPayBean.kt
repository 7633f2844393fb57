/*
 * Immutable record of prepay id, trade number, partner id and InWxPay signature.
 */
package com.template.cut.base

data class WXPayBean(
    val prepayId: String,
    val tradeNo: String,
    val partnerId: String,
    val signature: InWxPay
)
