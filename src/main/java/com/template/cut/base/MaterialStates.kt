/*
 * Parcelable result that pairs a numeric code and error message with an InnerMaterial.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialStates(
    val code: Int,
    val errMsg: String,
    val video: InnerMaterial,
):Parcelable
