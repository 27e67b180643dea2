/*
 * A stateless helper, shared through a lazily created instance, that reads the Wi-Fi state again
 * on every call through the application context's WifiManager.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings

class WifiUtils {
    /**
     * With Wi-Fi off, asks the user to turn it on (apps may not switch it themselves); with scan
     * true and Wi-Fi on, starts a scan.
     */
    fun runWifiAction(context: Context, scan: Boolean = false) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            val intent = Intent(Settings.Panel.ACTION_WIFI)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (scan) {
            // Scan results arrive later through the system's scan-results broadcast, not from this
            // call.
            wifiManager.startScan()
        }
    }

    companion object {
        val instance by lazy { WifiUtils() }
    }
}
