/*
 * Serializable author record in which every field, id included, is a String.
 */
package com.template.cut.base

import java.io.Serializable

data class SYJAuthorBean(
    val avatar : String,
    val followers : String,
    val id : String,
    val nickname : String,
    val qr : String,
): Serializable
