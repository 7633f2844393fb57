/*
 * Listens for connectivity broadcasts, checks the active network and shows a short toast when it
 * is not connected.
 */
package com.template.cut.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

/**
 * Tells the user when the network is lost while a screen is in the foreground.
 */
class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the safe call yields null, and null != true, so that case shows
        // the toast too.
        if (manager.activeNetworkInfo?.isConnected != true) {
            Toast.makeText(context, "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show()
        }
    }
}
