/*
 * Parcelable record of one dubber's id, nickname, intro and avatar string.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassInnerDubberState(
    val id : Int,
    val nickname : String,
    val intro : String,
    val avatar : String
) : Parcelable
