/*
 * Parcelable item that nests a dubber record and a music record, both Parcelable themselves, so
 * the whole object can be parcelled; play is its only mutable field.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassificationIdList(
    val id: Int,
    val title: String,
    val weight : Int,
    val available : Boolean,
    val text : String,
    val duration : Int,
    val audio : String,
    val dubber : ClassInnerDubberState,
    val music : ClassInnerMusicState,
    var play : Boolean
) : Parcelable
