/*
 * Immutable holder of nine values: name, avatar, app version, VIP payment details, merchant
 * numbers, transaction.
 */
package com.template.cut.base

data class KfDataBean(
    val real_name: String,
    val avatar: String,
    val appversion: String,
    val vip_pay_count: Int,
    val vip_pay_style: String,
    val vip_pay_money: Int,
    val merchant_number: String,
    val merchant_no: String,
    val transaction: String,
)
