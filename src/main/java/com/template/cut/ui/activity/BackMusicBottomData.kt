/*
 * Holds an id plus cover, title and time text for one music entry.
 */
package com.template.cut.ui.activity

data class BackMusicBottomData(
    val id: Int,
    val cover: String, val title: String, val time: String,
)
