/*
 * Pairs an id with an image url; @Parcelize generates the Parcelable code, so instances can travel
 * in a Bundle or Intent.
 */
package com.template.cut.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeTaskImageStates(val id: Int, val url: String) : Parcelable
