/*
 * Purchase record whose fields are all read-only except payCode; payCode and transactionId may be
 * null, while every other field is required.
 */
package com.template.cut.base

data class PurchaseInfo(
    val id: Int,
    val amount: Int,
    val createTime: String,
    var payCode: String?,
    val tradeNo: String,
    val transactionId: String?,
    val payType: String,
    val ip: String,
    val prepayId: String,
    val tradeType: String,
    val good: String,
    val merchantNo: String
)
