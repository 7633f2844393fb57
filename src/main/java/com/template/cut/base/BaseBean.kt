/*
 * Generic response envelope: BaseDataRepository treats code 200 as success and content as error
 * text.
 */
package com.template.cut.base

data class BaseBean<T>(
    val code: Int,
    val sign: String,
    val content: String,
    val data: T?,
)
