/*
 * Pairs a payment URL with its trade number as one immutable value.
 */
package com.template.cut.base

data class AliPayBean(
    val payUrl: String,
    val tradeNo: String,
)
