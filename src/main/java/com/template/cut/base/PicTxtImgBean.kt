/*
 * Wraps a single image URL in the PicTxtBean image list.
 */
package com.template.cut.base

data class PicTxtImgBean(val url: String)
