/*
 * A mutable Parcelable record of one video, with its paths and its playback, download status and
 * progress values.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyVideoBean(
    var id:Int,
    var path:String,
    var cover:String,
    var playing:Boolean,
    var downStatus:Int,
    var progress:Int
): Parcelable
