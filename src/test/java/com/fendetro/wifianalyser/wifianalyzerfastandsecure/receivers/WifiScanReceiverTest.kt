/*
 * Tests WifiScanReceiver. Scan-results broadcasts are stored in Room through the receiver the
 * started activity registers, and the action_start intent scans and schedules the next scan with
 * AlarmManager. The first test mirrors the DAO's LiveData into rows and clears the tables between
 * cases, so each case starts from an empty list.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.SystemClock
import androidx.room.RoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scan.ScanEntry
import scheduler.SCAN_INTERVAL_MILLIS
import kotlin.concurrent.thread
import testing.app
import testing.component
import testing.destroyStarted
import testing.prepare
import testing.scanDao
import testing.settle
import testing.scanResult
import testing.startMain
import testing.waitUntil
import testing.wifiManager

@RunWith(RobolectricTestRunner::class)
class WifiScanReceiverTest {
    @After
    fun tearDown() = destroyStarted()

    /**
     * The latest list the LiveData observer saw, or null before its first emission.
     */
    private var rows: List<ScanEntry>? = null

    private fun results(updated: Boolean) {
        // Sends the scan-results broadcast with EXTRA_RESULTS_UPDATED set as given, a flag that
        // decides whether anything is stored.
        app().sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, updated))
    }

    private fun clear() {
        // Room refuses clearAllTables on the main thread, so it runs on a worker thread and join
        // waits for it.
        thread { (component().databaseProvider.get() as RoomDatabase).clearAllTables() }.join()
        // The observer sees the emptied table only after the main looper runs, which waitUntil
        // does.
        waitUntil { rows?.isEmpty() == true }
    }

    @Test
    fun scanResultsAreStoredThroughTheRegisteredReceiver() {
        prepare()
        startMain()
        scanDao().getScans().observeForever { rows = it }
        shadowOf(wifiManager()).setScanResults(listOf(
            scanResult("Low", "aa", -40, 2412, "[WPA2-PSK-CCMP][ESS]"),
            scanResult("Japan", "bb", -50, 2484, "[ESS]"),
            scanResult("Fast", "cc", -60, 5180, "[WPA3-SAE][ESS]"),
        ))
        results(true)
        waitUntil { rows?.size == 3 }
        // The stored channelWidth comes from the frequency: 2412 MHz gives 1, 2484 gives 14 and
        // 5180 gives 36.
        assertEquals(listOf(1, 14, 36), rows!!.map { it.channelWidth })
        // modelNo keeps the first bracketed capability: [WPA2-PSK-CCMP][ESS] gives
        // [WPA2-PSK-CCMP], and a lone [ESS] stays [ESS].
        assertEquals(listOf("[WPA2-PSK-CCMP]", "[ESS]", "[WPA3-SAE]"), rows!!.map { it.modelNo })

        // An empty scan stores the previous list again.
        clear()
        shadowOf(wifiManager()).setScanResults(emptyList())
        results(true)
        waitUntil { rows?.size == 3 }

        // Results that were not updated, or no location permission: nothing is stored.
        clear()
        results(false)
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        results(true)
        // With nothing stored there is no change to wait for, so settle runs the looper a fixed
        // number of rounds before the count.
        settle()
        assertEquals(0, rows!!.size)
    }

    @Test
    fun actionStartScansAndSchedulesTheNextScan() {
        prepare()
        val alarms = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // false sets no alarm, and true sets one at the current elapsed time. The time matches
        // exactly because Robolectric's clock does not move on its own.
        WifiScanReceiver.setFirstLaunch(app(), false)
        assertNull(alarms.nextScheduledAlarm)
        WifiScanReceiver.setFirstLaunch(app(), true)
        assertEquals(SystemClock.elapsedRealtime(), alarms.nextScheduledAlarm!!.triggerAtTime)

        shadowOf(wifiManager()).setScanResults(listOf(scanResult("Home", "aa", -40, 2437, "[ESS]")))
        // Calls onReceive directly with action_start, the same intent the alarm broadcasts.
        WifiScanReceiver().onReceive(app(), Intent(app(), WifiScanReceiver::class.java).setAction("action_start"))
        waitUntil { shadowOf(app()).broadcastIntents.any { it.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION } }
        val next = alarms.nextScheduledAlarm!!
        // The next alarm is one SCAN_INTERVAL_MILLIS after now, again exact because the clock
        // stands still.
        assertEquals(SystemClock.elapsedRealtime() + SCAN_INTERVAL_MILLIS, next.triggerAtTime)
        // The alarm's PendingIntent broadcasts action_start to WifiScanReceiver, so each firing
        // repeats this path.
        val scheduled = shadowOf(next.operation).savedIntent
        assertEquals("action_start", scheduled.action)
        assertEquals(WifiScanReceiver::class.java.name, scheduled.component!!.className)
        assertTrue(shadowOf(next.operation).isBroadcastIntent)
    }
}
