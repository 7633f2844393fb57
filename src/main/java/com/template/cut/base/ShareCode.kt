package com.template.cut.base

/**
 * 分享码信息
 * @param kocCommonCode 分享码
 * @param isUse 是否已使用
 *
 */
data class ShareCode(
    val kocCommonCode: String,
    var isUse: Boolean
)
