/*
 * Serializable poster holding a width, a height and an image URL.
 */
package com.template.cut.base

import java.io.Serializable

data class PosterBean(val w: Int, val h: Int, val url: String) :
    Serializable
