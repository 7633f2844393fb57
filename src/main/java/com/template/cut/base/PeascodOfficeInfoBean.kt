/*
 * Mutable, Serializable record: every field is a var, so values can change after construction.
 */
package com.template.cut.base

import java.io.Serializable

data class PeascodOfficeInfoBean(
    var id:Int,
    var title:String,
    var wxUrl:String,
    var wxQRCode:String //微信二维码
):Serializable
