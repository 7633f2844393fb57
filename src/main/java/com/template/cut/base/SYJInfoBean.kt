/*
 * Groups an author, an item and a place under one integer id, and is Serializable so it can travel
 * whole.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJInfoBean(
    val author: SYJAuthorBean,
    val id: Int,
    val item: SYJItemBean,
    val poi: SYJPoiBean
) : Serializable
