/*
 * Generic paged response holding code, sign, content and paged data.
 */
package com.template.cut.base

data class BasePageBean<T>(
    val code: Int,
    val sign: String,
    val content: String,
    val data: PageBean<T>,
)
