/*
 * Immutable record of one dubbing task: its id, status, media and text addresses, type and
 * creation time.
 */
package com.template.cut.base

data class DubbingState(
  val taskId: String,
  val media: String,
  val status: Int,
  val mediaAddress: String,
  val textSummary: String,
  val textAddress: String,
  val taskType: String,
  val createTime: String,
)
