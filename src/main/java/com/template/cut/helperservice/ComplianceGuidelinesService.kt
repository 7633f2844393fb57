/*
 * Stores the user's privacy-terms answer in the default MMKV store and branches on it. guidellines
 * reads the flag and runs one of two lambdas with this service as the receiver, so those lambdas
 * can call initPrivacy and setPrivacy directly.
 */
package com.template.cut.helperservice

import com.tencent.mmkv.MMKV

/**
 * Keeps the user's answer to the privacy terms. Until the terms are accepted the start screens
 * show the privacy dialog instead of going on.
 */
class ComplianceGuidelinesService {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Runs agreed when the terms were accepted earlier, otherwise notAgreed (which shows the terms
     * and records the answer through initPrivacy and setPrivacy).
     */
    fun guidellines(
        agreed: ComplianceGuidelinesService.() -> Unit,
        notAgreed: ComplianceGuidelinesService.() -> Unit
    ) {
        // A missing key reads as false, so a first launch takes notAgreed, and setPrivacy(false)
        // keeps it on that path.
        if (mmkv.decodeBool(KEY_PRIVACY, false)) agreed() else notAgreed()
    }

    /**
     * Records when the terms were answered.
     */
    fun initPrivacy() {
        // This time is stored under its own key and does not affect which branch guidellines
        // takes.
        mmkv.encode(KEY_PRIVACY_TIME, System.currentTimeMillis())
    }

    fun setPrivacy(agree: Boolean) {
        mmkv.encode(KEY_PRIVACY, agree)
    }

    companion object {
        const val KEY_PRIVACY = "privacyAgreed"
        const val KEY_PRIVACY_TIME = "privacyAgreedTime"
    }
}
