/*
 * Serializable product information carrying a single audit flag.
 */
package com.template.cut.base

import java.io.Serializable

data class ProductInfoBean(val audit: Boolean) :
    Serializable
