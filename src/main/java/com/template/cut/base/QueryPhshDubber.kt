/*
 * @Parcelize generates the Parcelable implementation, so these four fields can travel in Intents
 * or Bundles.
 */
package com.template.cut.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryPhshDubber(
    val id: Int,
    val nickname: String,
    val intro: String,
    val avatar: String,
) : Parcelable
