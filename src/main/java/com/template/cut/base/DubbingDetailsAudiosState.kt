/*
 * Serializable record of one dubber emotion's audio sample; emotionCover, isPlayer and isUse can
 * be reassigned after creation.
 */
package com.template.cut.base

import java.io.Serializable

data class DubbingDetailsAudiosState(
  val emotionId: Int,
  val emotionTitle: String,
  val hasAudio: Boolean,
  val audioTitle: String,
  val audioText: String,
  val audioUrl: String,
  var emotionCover: String,
  var isPlayer: Boolean,
  var isUse: Boolean,
): Serializable
