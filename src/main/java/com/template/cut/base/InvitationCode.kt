/*
 * Immutable record of one invitation code with its QR code, amount and creation time.
 */
package com.template.cut.base

data class InvitationCode(
    val code: String,
    val qrCode: String,
    val amount: Int,
    val createTime: String
)
