/*
 * Pairs a success flag with content text, such as a failure message.
 */
package com.template.cut.request

data class ResponseStatus(val success: Boolean, val content: String)
