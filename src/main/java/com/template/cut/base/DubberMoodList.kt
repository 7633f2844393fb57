package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One emotion a dubber can speak in; isUse marks the chosen one.
 */
@Parcelize
data class DubberMoodList(
    val id: Int,
    val title: String,
    val cover: String,
    var isUse: Boolean = false
) : Parcelable
