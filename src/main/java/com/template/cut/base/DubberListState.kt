/*
 * A Parcelable dubber row with its emotions. isUse and player are vars with false defaults, so
 * they are part of equals and are kept when the row is parceled.
 */
package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dubber (voice actor) of the dubbing lists. isUse (chosen) and player (sample playing) are the
 * list's own state; copies with them changed let the adapter's diff see the change.
 */
@Parcelize
data class DubberListState(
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
    val isCollection: Boolean,
    var isUse: Boolean = false,
    var player: Boolean = false
) : Parcelable {
    /**
     * Label suffix from emotions count: empty gives "", one gives "(原声)", three gives "(3种情绪)".
     */
    fun getMoodSize(): String {
        // Empty is checked first, then exactly one. Any other count, two or more, is shown as the
        // number.
        return if (emotions.isEmpty()) {
            ""
        } else if (emotions.size == 1) {
            "(原声)"
        } else {
            "(${emotions.size}种情绪)"
        }
    }
}
