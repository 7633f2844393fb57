/*
 * A data class carrying one Boolean binding flag.
 */
package com.template.cut.base

data class BindInvitationStates(
        val binding: Boolean,
)
