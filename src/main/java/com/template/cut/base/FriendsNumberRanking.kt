/*
 * Immutable ranking entry pairing a friend's avatar, nickname, creation time and sum.
 */
package com.template.cut.base

data class FriendsNumberRanking(
    val avatar: String,
    val nickname: String,
    val createTime: String,
    val aSum: Int
)
