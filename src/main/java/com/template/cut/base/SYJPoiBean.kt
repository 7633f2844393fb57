/*
 * Describes a named place by id, address and image string, and is Serializable so it can nest
 * inside SYJInfoBean.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJPoiBean(
    val address: String,
    val id: String,
    val image: String,
    val name: String
) : Serializable
