package com.template.cut.app

import android.app.Application
import android.content.Context
import com.template.cut.utils.Utils
import com.tencent.mmkv.MMKV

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
        mAppContext = this
        MMKV.initialize(this)
        Utils.init(this)
    }
}
