/*
 * Holds contact details as strings: an office name, two QR code values, a phone number and two
 * urls.
 */
package com.template.cut.base

data class HelpInfo(
    val officeName: String,
    val officeQRCode: String,
    val wxQRCode: String,
    val phone: String,
    val wxUrl: String,
    val officeUrl: String
)
