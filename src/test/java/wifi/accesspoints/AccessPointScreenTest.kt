/*
 * Runs the access point list screen against stored scans and a shadowed connection. One test
 * checks the connected-network header and the 2.4 and 5 GHz buttons that filter the list. Another
 * filters rows by SSID through the filter dialog, and a unit test pins which band the 2484 MHz
 * edge falls in. names reads the RecyclerView's attached rows, so every wait compares what is on
 * screen.
 */
package wifi.accesspoints

import android.app.AlertDialog
import android.net.wifi.WifiInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import model.AccessPoint
import scan.ScanEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWifiInfo
import testing.destroyStarted
import testing.homeAndOffice
import testing.prepare
import testing.startMain
import testing.waitUntil
import testing.wifiManager
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class AccessPointScreenTest {
    @After
    fun tearDown() = destroyStarted()

    @Test
    fun listShowsStoredScansHeaderAndBandFilter() {
        prepare(*homeAndOffice)
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"))
        // The connection is set before startMain, so the header shows its SSID and address from
        // the first render.
        shadowOf(wifiManager()).setConnectionInfo(info)
        val activity = startMain()

        waitUntil { names(activity) == listOf("Home", "Office") }
        // The header shows the SSID wrapped in quotes.
        assertEquals("\"Home\"", activity.requireViewById<TextView>(R.id.tvConnectingSsid).text.toString())
        assertEquals("192.168.1.5", activity.requireViewById<TextView>(R.id.tvIP).text.toString())

        val fiveG = activity.requireViewById<android.view.View>(R.id.fiveGButton)
        // The 5 GHz button toggles: one click shows only Office, and a second click brings both
        // back.
        fiveG.performClick()
        waitUntil { names(activity) == listOf("Office") }
        fiveG.performClick()
        waitUntil { names(activity) == listOf("Home", "Office") }
        // The 2.4 GHz button keeps only Home, at 2437 MHz.
        activity.requireViewById<android.view.View>(R.id.twoGButton).performClick()
        waitUntil { names(activity) == listOf("Home") }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun filterDialogKeepsTheRowsWhoseSsidContainsTheText() {
        prepare(
            ScanEntry("CafeNet", -50, "c1", 6, 2437, "[WPA2]"),
            ScanEntry("Lab5G", -55, "c2", 36, 5180, "[WPA2]"),
            ScanEntry("EdgeAP", -70, "c3", 11, 2462, "[WPA2]"),
        )
        val activity = startMain()
        // The rows are ordered by signal: -50, -55, then -70.
        waitUntil { names(activity) == listOf("CafeNet", "Lab5G", "EdgeAP") }

        fun filterBy(text: String) {
            activity.requireViewById<android.view.View>(R.id.ivFilter).performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The dialog's text field has the id android.R.id.edit, and the positive button
            // applies its text.
            dialog.requireViewById<EditText>(android.R.id.edit).setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { !dialog.isShowing }
        }
        // The match ignores case, so lab keeps Lab5G.
        filterBy("lab")
        waitUntil { names(activity) == listOf("Lab5G") }
        // An empty filter brings every row back.
        filterBy("")
        waitUntil { names(activity) == listOf("CafeNet", "Lab5G", "EdgeAP") }
    }

    /** The SSIDs of the list's rows, top to bottom (strongest signal first). */
    private fun names(activity: android.app.Activity): List<String> {
        val list = activity.requireViewById<RecyclerView>(R.id.rvWifiAccessPoints)
        // childCount counts only views attached to the list, so rows scrolled off screen are
        // missing.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvSsid).text.toString() }
    }

    @Test
    fun bandFilterPutsTheBoundaryIn24GHz() {
        val boundary = AccessPoint("A", "a", -50, 2484, 14, 1f)
        val above = AccessPoint("B", "b", -50, 2485, 0, 2f)
        // The boundary is inclusive: 2484 MHz, channel 14, counts as 2.4 GHz, and 2485 already
        // counts as 5 GHz.
        assertEquals(listOf(boundary), BandFilter.twoGhzFilter.invoke(listOf(boundary, above)))
        assertEquals(listOf(above), BandFilter.fiveGhzFilter.invoke(listOf(boundary, above)))
    }
}
