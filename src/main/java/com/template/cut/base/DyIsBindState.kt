package com.template.cut.base

/**
 * 是否绑定
 */
data class DyIsBindState(
  val isBanding: Boolean,
  val reauthorize: Boolean,
)
