/*
 * Schedules the next background scan with the alarm service.
 */
package scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver

/** Time between two scheduled scans; Android allows four scans in two minutes. */
const val SCAN_INTERVAL_MILLIS = 30_000L

/**
 * Sends "action_start" to WifiScanReceiver later: at once on a first launch, else after
 * SCAN_INTERVAL_MILLIS. One pending intent is used, so a new schedule replaces the earlier one.
 */
fun scheduleScan(context: Context, firstLaunch: Boolean) {
    val intent = Intent(context, WifiScanReceiver::class.java).setAction("action_start")
    // Request code 0 with the same intent matches the existing PendingIntent, which
    // FLAG_UPDATE_CURRENT updates; FLAG_IMMUTABLE is required from Android 12 on.
    val pendingIntent = PendingIntent.getBroadcast(
        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // With firstLaunch false, the alarm is due 30,000 ms from now.
    val delay = if (firstLaunch) 0L else SCAN_INTERVAL_MILLIS
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // ELAPSED_REALTIME does not wake the device, and set is inexact, so delivery can come later
    // than asked.
    alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pendingIntent)
}
