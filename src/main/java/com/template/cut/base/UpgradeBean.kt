/*
 * Immutable, serializable upgrade record: flag, URL, version name, notes, version code.
 */
package com.template.cut.base

import java.io.Serializable

data class UpgradeBean(
    val upgrade: Boolean,
    val url: String,
    val versionName: String,
    val relaeasNote: String,
    val versionCode: Int
) : Serializable
