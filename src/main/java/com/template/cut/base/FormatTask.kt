/*
 * Immutable task record in which every field is nullable, so any field may be absent.
 */
package com.template.cut.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FormatTask(
    val id: Int?,
    val media: String?,
    val status: Int?,
    val duration: Int?,
    val url: String?,
    val createTime: String?
) : Parcelable
