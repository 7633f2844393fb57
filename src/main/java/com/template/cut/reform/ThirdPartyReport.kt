/*
 * Reporting entry points for login, payment, key behaviour and customer-service logout. Each one
 * writes its arguments as a single debug line under one shared tag and returns nothing, so they
 * can be called in any order.
 */
package com.template.cut.reform

import android.util.Log

/*
 * Plain stand-ins for outside services the app reports to: the ad platform's conversion events
 * (login, payment, key behaviour) and the customer-service SDK's logout. Nothing is sent anywhere;
 * each call is written to the log.
 */

private const val TAG = "ThirdPartyReport"

/**
 * Conversion: the user logged in.
 */
fun MountaionInitLoginSetUserId(userId: Int) {
    // The user id is an Int here, while the other reports take it as a String.
    Log.d(TAG, "login userId=$userId")
}

/**
 * Conversion: the user paid amount (yuan).
 */
fun MountainSendPayEvent(userId: String, amount: Int) {
    Log.d(TAG, "pay userId=$userId amount=$amount")
}

/**
 * Conversion: a key behaviour of the user (type 1: contacted customer service).
 */
fun sendKeyBehaviorsEvent(userId: String, type: Int) {
    Log.d(TAG, "key behaviour userId=$userId type=$type")
}

/**
 * Customer service: the user logged out.
 */
fun unLoginKf() {
    Log.d(TAG, "customer service logout")
}
