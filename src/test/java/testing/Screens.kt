/*
 * Shared helpers for the Robolectric screen tests. prepare sets the device state and seeds Room,
 * and startMain then builds MainActivity and records its controller. destroyStarted, called from
 * each test's @After, destroys those controllers. waitUntil and settle run the main looper between
 * short sleeps, so work that other threads post back gets delivered. The component, DAO and
 * WifiManager accessors reach the application's own instances, so tests and app share one database
 * and one shadowed Wi-Fi state.
 */
package testing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.inject.AppModule
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MainActivity
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MyApplication
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import scan.ScanDao
import scan.ScanEntry

/** Shared steps of the screen tests: the app's state, starting it, and waiting on its threads. */
fun app() = RuntimeEnvironment.getApplication() as MyApplication

fun component() = app().generatedComponent() as AppModule

fun scanDao() = component().scanDaoProvider.get() as ScanDao

fun wifiManager() = app().getSystemService(Context.WIFI_SERVICE) as WifiManager

/** Two stored scans: Home on 2.4 GHz at -40 dBm and Office on 5 GHz at -60 dBm. */
val homeAndOffice = arrayOf(
    ScanEntry("Home", -40, "aa", 6, 2437, "[WPA2]"),
    ScanEntry("Office", -60, "bb", 36, 5180, "[WPA2]"),
)

/** Grants location, turns GPS and Wi-Fi on, and stores the given scans. */
fun prepare(vararg scans: ScanEntry, location: Boolean = true) {
    // It only grants. With location false nothing is granted or revoked, so the permission keeps
    // whatever state it had.
    if (location) shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    @Suppress("DEPRECATION") wifiManager().setWifiEnabled(true)
    // runBlocking waits for each suspending insert, so the rows exist before any activity starts.
    runBlocking { scans.forEach { scanDao().insertScan(it) } }
}

/**
 * Only these public fields are set, and every other ScanResult field keeps its default.
 */
fun scanResult(ssid: String, bssid: String, level: Int, frequency: Int, capabilities: String) = ScanResult().apply {
    SSID = ssid; BSSID = bssid; this.level = level; this.frequency = frequency; this.capabilities = capabilities
}

/**
 * Top-level, so it lasts across tests in the same process until destroyStarted empties it.
 */
private val started = mutableListOf<ActivityController<MainActivity>>()

/**
 * The controller is recorded before setup, so destroyStarted reaches it even if setup throws.
 */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()

/**
 * Destroys what startMain started, as the system would, so that a later test's night mode change
 * does not recreate an activity of this one.
 */
fun destroyStarted() {
    started.forEach { it.destroy() }
    started.clear()
}

/** The fragment the navigation host shows. */
fun shownFragment(activity: FragmentActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Runs the main looper until the condition holds; Room and the list diff work on other threads. */
fun waitUntil(condition: () -> Boolean) {
    // Ten seconds of wall time. After that, check throws IllegalStateException with the message
    // "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle runs everything posted to the main looper so far, and the sleep gives background
        // threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Lets background work that nothing can be waited on finish. */
fun settle() = repeat(15) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The visible views under a view, one line each: class, id and text. */
fun describe(view: View, indent: String = ""): String {
    // A hidden or gone view gives an empty string, and its children are dropped with it.
    if (view.visibility != View.VISIBLE) return ""
    // Ids with no resource entry make getResourceEntryName throw, so runCatching yields null and
    // no #name is printed.
    val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
    val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
    // Each level of children is indented two more spaces.
    val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), "$indent  ") } } ?: ""
    return "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text\n$children"
}

/**
 * Starts at the content view, so the window decor around it is left out.
 */
fun Activity.screen() = describe(window.decorView.requireViewById(android.R.id.content))
