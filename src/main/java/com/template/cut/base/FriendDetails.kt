/*
 * Immutable record of a titled integer amount, with its creation time kept as text.
 */
package com.template.cut.base

data class FriendDetails(
    val title: String,
    val amount: Int,
    val createTime: String
)
