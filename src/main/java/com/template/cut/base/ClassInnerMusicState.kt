/*
 * Parcelable music track record; cover may be null, while every other field is required.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassInnerMusicState(
    val id : Int,
    val title : String,
    val cover : String?,
    val url : String,
    val duration : Int
) : Parcelable
