/*
 * Pairs one task detail object with a list of work beans named videos, and unlike the SYJ beans is
 * not Serializable.
 */
package com.template.cut.base

data class ShortVideoDetailsBean(
    val task: ShortVideoDetailsTaskBean,
    val videos: List<CloudCutTaskDetailsWorksBean>
)
