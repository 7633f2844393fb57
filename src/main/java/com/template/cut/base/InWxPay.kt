/*
 * Immutable holder for a payment request's fields; packageValue defaults to "Sign=WXPay" unless a
 * caller passes another value or null.
 */
package com.template.cut.base

data class InWxPay(
    val appid: String,
    val partnerid: String,
    val packageValue: String? = "Sign=WXPay",
    val noncestr: String,
    val prepayid: String,
    val timestamp: Long,
    val sign: String,
)
