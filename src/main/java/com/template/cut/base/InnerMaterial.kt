/*
 * Immutable media material record that is Parcelable, so it can be put in Android Bundles and
 * Intents.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InnerMaterial(
    val type: String,
    val source: String,
    val title: String,
    val poster: String,
    val posters: List<String>,
    val dynamic: String,
    val videoUrl: String
) : Parcelable
