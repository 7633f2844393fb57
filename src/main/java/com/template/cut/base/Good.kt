/*
 * Immutable product record with integer prices and rank, made Serializable for Java object
 * serialization.
 */
package com.template.cut.base

import java.io.Serializable

data class Good(
    val actualPrice: Int,
    val allPassPrice: Int,
    val desc: String,
    val id: Int,
    val lifeTimePrice: Int,
    val price: Int,
    val rank: Int
) : Serializable
