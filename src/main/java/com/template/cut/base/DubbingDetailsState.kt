/*
 * Immutable record of a dubber's profile, emotions, audio samples and templates, plus a helper
 * that labels how many emotions there are.
 */
package com.template.cut.base

data class DubbingDetailsState(
  val id: Int,
  val nickname: String,
  val intro: String,
  val avatar: String,
  val demoText: String,
  val demoAudio: String,
  val rate: Int,
  val weight: Int,
  val available: Boolean,
  val channel: Int,
  val recommendation: Boolean,
  val emotions: ArrayList<DubberMoodList>,
  val isCollect: Boolean,
  val audios: ArrayList<DubbingDetailsAudiosState>,
  val templates: ArrayList<ClassificationIdList>,
) {
  /**
   * Gives empty text for no emotions, the original-voice tag for exactly one, and otherwise the
   * count, so 3 emotions gives (3种情绪).
   */
  fun getMoodSize(): String {
    return if (emotions.isEmpty()) {
      ""
    } else if (emotions.size == 1) {
      "(原声)"
    } else {
      "(${emotions.size}种情绪)"
    }
  }
}
