/*
 * UI state with a drawable resource id, a fixed title and replaceable content.
 */
package com.template.cut.base

import androidx.annotation.DrawableRes

data class MyViewState(
    @DrawableRes val img: Int,
    val title: String,
    var content: String,
)
