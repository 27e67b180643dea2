/*
 * Receives two kinds of broadcast. An "action_start" intent starts a Wi-Fi scan and schedules the
 * next one. Any other intent is read as a scan-results update: when it reports updated results and
 * fine location permission is granted, the results become ScanEntry rows that are inserted through
 * scanDao on an IO coroutine. Dependencies are injected by hand at the top of onReceive.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scan.ScanDao
import scan.ScanEntry
import scheduler.scheduleScan

@AndroidEntryPoint
class WifiScanReceiver : BroadcastReceiver()  {
    /**
     * Holds the last non-empty scan list seen by this instance; it starts empty, so an empty first
     * scan saves no rows.
     */
    private var scanResults: List<ScanResult> = mutableListOf()


    @Inject
    lateinit var scanDao: ScanDao

    @Inject
    lateinit var wifiManager: WifiManager

    companion object{
        const val DEFAULT_VALUE = 0

        /** A first launch schedules the first scan at once; the scans after it follow on their own. */
        fun setFirstLaunch(context: Context, firstLaunch: Boolean) {
            if (firstLaunch) scheduleScan(context, true)
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
            Log.d("WifiScanLogCat", "onReceive: ")
            (BroadcastReceiverComponentManager.generatedComponent(context) as WifiScanReceiver_GeneratedInjector).injectWifiScanReceiver(this)
            when(intent.action){
                "action_start" -> {
                    wifiManager.startScan()
                    // Passes false to scheduleScan, unlike setFirstLaunch, which passes true; with
                    // a null context nothing is scheduled.
                    context?.let { scheduleScan(it, false) }
                }

                else->{
                    // Replaces the injected manager with the application-level system service; a
                    // null context makes this cast throw.
                    wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // A missing extra counts as false, so the broadcast is then ignored.
                    val resultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                    if (resultsUpdated) {
                        val permission = ContextCompat.checkSelfPermission(context!!, android.Manifest.permission.ACCESS_FINE_LOCATION)

                        when (permission){
                            PackageManager.PERMISSION_GRANTED -> {
                                // Keep the previous results when the new scan returned nothing
                                scanResults = wifiManager.scanResults.takeIf { it != null && it.isNotEmpty() }?.let { wifiManager.scanResults ?: emptyList() } ?: scanResults
                                // Channel example: 2412 MHz gives (2412 - 2407) / 5 = 1, 2484
                                // gives 14, and 5180 gives 5180 / 5 - 1000 = 36. modelNo keeps the
                                // first bracketed capability, so "[WPA2-PSK][ESS]" becomes
                                // "[WPA2-PSK]".
                                val scanEntries = scanResults.map { result ->
                                    ScanEntry(
                                        ssid = result.SSID,
                                        signalStrength = result.level,
                                        bssid = result.BSSID,
                                        // Channel number derived from the frequency in MHz
                                        channelWidth = if (result.frequency == 2484) 14 else if (result.frequency < 2484) (result.frequency - 2407) / 5 else result.frequency / 5 - 1000,
                                        frequency =  result.frequency,
                                        modelNo = result.capabilities.split("]").getOrNull(0)?.let { "$it]" } ?: "N/A"
                                    )
                                }
                                // A fresh scope is made for each broadcast, so onReceive returns
                                // before the inserts finish.
                                CoroutineScope(Dispatchers.IO).launch {
                                    saveResults(scanEntries)
                                }
                            }
                            PackageManager.PERMISSION_DENIED -> {
                            }
                        }
                    }

                }
            }

    }

    private suspend fun saveResults(scanEntries: List<ScanEntry>) {
        scanEntries.forEach { entry ->
            scanDao.insertScan(entry)
        }
    }
}
