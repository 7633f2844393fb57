/*
 * Holds one user's profile fields as an immutable value with generated equality.
 */
package com.template.cut.base

data class DyUserInfoState(
    val avatar: String,
    val nickname: String,
    val gender: Int,
    val videos: Int,
    val fans: Int,
    val province: String,
    val city: String,
    val reauthorize: Boolean
)
