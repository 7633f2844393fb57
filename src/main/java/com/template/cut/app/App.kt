/*
 * Runs the process start-up in onCreate. It stores the context, initialises MMKV and Utils for
 * every launch, and then passes the SDK set-up to ComplianceGuidelinesService as its first lambda.
 * That lambda starts the video editor, Douyin open API and TalkingData, while the second lambda
 * does nothing.
 */
package com.template.cut.app

import android.app.Application
import android.content.Context
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.template.cut.helperservice.ComplianceGuidelinesService
import com.template.cut.reform.getChannel
import com.template.cut.utils.Utils
import com.template.cut.ve.VEinit
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK

/**
 * The application: sets up what every screen reads in its field initialisers (MMKV, Utils)
 * before the first activity is created.
 */
class App : Application() {

    companion object {
        /**
         * Application context, set in onCreate; read with !! by code that runs after start-up.
         */
        var mAppContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any other start-up step, so code started below that reads mAppContext
        // already finds it.
        mAppContext = this
        MMKV.initialize(this)
        Utils.init(this)
        // FirstActivity runs this set-up when the privacy terms are accepted; a returning user
        // who accepted them earlier gets it here, before any screen opens.
        ComplianceGuidelinesService().guidellines({
            VEinit()
            DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_CLIENT_KEY"))
            // The channel passed to TalkingData comes from getChannel, so the analytics are split
            // by install channel.
            TalkingDataSDK.init(this@App, "", getChannel(this@App), "")
            // Uncaught exceptions are reported only when this lambda has run.
            TalkingDataSDK.setReportUncaughtExceptions(true)
        }, {})
    }
}
