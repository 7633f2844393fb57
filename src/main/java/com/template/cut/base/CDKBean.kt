/*
 * A data class wrapping a single String result.
 */
package com.template.cut.base

data class CDKBean(
        val result: String
)
