/*
 * Listens for connectivity broadcasts only while an observed owner is resumed. onResume registers
 * the one NetworkStateReceive with a CONNECTIVITY_ACTION filter, and onPause unregisters it. The
 * other lifecycle callbacks just call the defaults.
 */
package com.template.cut.net

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.template.cut.utils.Utils

/**
 * Single shared instance; its receiver is registered on the application context from Utils.getApp()
 * rather than any activity.
 */
class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    private val networkStateReceive: NetworkStateReceive = NetworkStateReceive()
    override fun onResume(owner: LifecycleOwner) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        Utils.getApp().registerReceiver(networkStateReceive, intentFilter)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Needs a matching onResume first, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        Utils.getApp().unregisterReceiver(networkStateReceive);
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    companion object {
        fun getInstance(): NetworkStateManager {
            return S_MANAGER
        }

        /**
         * Created when the companion initializes, so getInstance always returns this same object.
         */
        private val S_MANAGER: NetworkStateManager = NetworkStateManager()
    }
}
