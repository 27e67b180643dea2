/*
 * Starts MainActivity under Robolectric and checks how it starts up. It checks injection and the
 * required-permission dialog, the three bottom-navigation tabs and their titles, a single scan
 * receiver that survives recreation, and the Wi-Fi panel shown when Wi-Fi is off. It also checks
 * the FAB's scan, night mode taken from the stored dark-mode preference, and the exit dialog after
 * back when location is missing. Each test calls prepare before startMain, so location, GPS and
 * Wi-Fi start on unless told otherwise, and tearDown destroys every activity that startMain built.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure

import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import app.inject.AppModule
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview.MeterViewFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dialogs.PermissionDialogExit
import dialogs.PermissionDialogRequired
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferences
import preferences.userDataStore
import testing.app
import testing.destroyStarted
import testing.prepare
import testing.scanResult
import testing.screen
import testing.settle
import testing.shownFragment
import testing.startMain
import testing.waitUntil
import testing.wifiManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = destroyStarted()

    /** The README's start command runs this test: it prints what the main screen shows. */
    @Test
    fun startsOnTheFirstTabAndSwitchesTabs() {
        prepare()
        val activity = startMain()
        println("MainActivity started; visible tab: ${activity.title}\n${activity.screen()}")

        // The testing helpers cast the generated component to AppModule to reach its providers,
        // and this assertion is what lets them.
        assertTrue(app().generatedComponent() is AppModule)
        assertTrue(activity.injected)
        assertTrue(activity.requiredPermissionDialog is PermissionDialogRequired)
        assertTrue(shownFragment(activity) is AccessPointFragment)
        val navigation = activity.requireViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Three tabs: the access point list, the bar chart and the meter.
        assertEquals(3, navigation.menu.size())
        navigation.selectedItemId = R.id.barChartFragment
        waitUntil { shownFragment(activity) is BarChartFragment }
        // The activity title follows the selected tab.
        assertEquals(activity.getString(R.string.tab_bar_chart), activity.title)
        navigation.selectedItemId = R.id.meterViewFragment
        waitUntil { shownFragment(activity) is MeterViewFragment }
        // Counts WifiScanReceiver instances registered with a filter for the scan-results action.
        fun scanReceivers() = shadowOf(app()).registeredReceivers.count {
            it.broadcastReceiver is WifiScanReceiver && it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        assertEquals(1, scanReceivers())
        // A recreated activity (rotation, night mode) leaves only its own receiver registered.
        activity.recreate()
        // settle runs the looper so the recreated activity finishes its lifecycle before the
        // count.
        settle()
        assertEquals(1, scanReceivers())
    }

    @Test
    fun wifiOffAsksToTurnItOnAndTheFabScans() {
        prepare()
        @Suppress("DEPRECATION") wifiManager().setWifiEnabled(false)
        val activity = startMain()
        // With Wi-Fi off, start-up opens the system Wi-Fi panel.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity.action)

        @Suppress("DEPRECATION") wifiManager().setWifiEnabled(true)
        // Wi-Fi is turned back on and the shadow is given one result, so the scan the FAB starts
        // has something to report.
        shadowOf(wifiManager()).setScanResults(listOf(scanResult("Home", "aa", -40, 2437, "[ESS]")))
        activity.requireViewById<android.view.View>(R.id.fab).performClick()
        // The FAB's scan is seen only through the scan-results broadcast, so waitUntil runs the
        // main looper until that broadcast appears.
        waitUntil { shadowOf(app()).broadcastIntents.any { it.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION } }
    }

    @Test
    fun storedDarkModeSelectsNightMode() {
        prepare()
        // Default night mode is static and lasts across tests, so it is reset first. That way the
        // unset preference must actively pick NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        startMain()
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        // The preference is written straight to the DataStore, and the second startMain reads it
        // and switches to YES.
        runBlocking { app().userDataStore.edit { it[UserPreferences.DARK_MODE] = true } }
        startMain()
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun withoutLocationThePermissionDialogShowsAndBackShowsExit() {
        prepare(location = false)
        val activity = startMain()
        // Without location permission, the required-permission dialog is added under the tag
        // "required permission".
        waitUntil { activity.supportFragmentManager.findFragmentByTag("required permission") is PermissionDialogRequired }

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("exit dialog") is PermissionDialogExit }
        // Back while that dialog shows opens the exit dialog and does not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
