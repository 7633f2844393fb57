/*
 * Groups five nested objects into one account record; it does not implement Serializable.
 */
package com.template.cut.base

data class AccountOverall(
    val commission: Commission,
    val group: Group,
    val overview: Overview,
    val recharge: Recharge,
    val shooting: Shooting
)
