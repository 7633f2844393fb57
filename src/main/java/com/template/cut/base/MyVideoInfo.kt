/*
 * A mutable Parcelable video description holding type, path, text, orientation, purchase and music
 * flags, a count, and a scale that defaults to 0.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyVideoInfo(
    var type: Int,
    var path: String,
    var title: String,
    var subtitle: String,
    var isVertical:Boolean,
    var isBuy:Boolean,
    var isMusic:Boolean,
    var count:Int,
    var scale:Int=0
):Parcelable
