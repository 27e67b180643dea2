/*
 * Drives the bar chart tab end to end and unit-checks its two label formatters. The screen test
 * stores two scans and switches the bottom navigation to the chart. It reads the x-axis labels
 * through the chart's own formatter, then clicks the header's band, settings and close icons,
 * checking the chart data and the intents they start.
 */
package chart

import android.content.Intent
import android.net.Uri
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting.UserSetting
import com.google.android.material.bottomnavigation.BottomNavigationView
import model.AccessPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.destroyStarted
import testing.homeAndOffice
import testing.prepare
import testing.shownFragment
import testing.startMain
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class BarChartScreenTest {
    @After
    fun tearDown() = destroyStarted()

    @Test
    fun barsFollowTheStoredScansAndTheHeaderActs() {
        prepare(*homeAndOffice)
        val activity = startMain()
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.barChartFragment
        waitUntil { shownFragment(activity) is BarChartFragment }
        val fragment = shownFragment(activity) as BarChartFragment
        val chart = fragment.chart
        // Gives null until the chart has data, so the waits below keep polling instead of failing
        // while the scans load.
        fun labels() = chart.data?.getDataSetByIndex(0)?.let { set ->
            (0 until set.entryCount).map { chart.xAxis.valueFormatter.getAxisLabel(set.getEntryForIndex(it).x, chart.xAxis) }
        }

        waitUntil { labels() == listOf("Home", "Office") }
        // The first bar's height is 40 for Home's level of -40 dBm, so a bar's height is the
        // level's magnitude.
        assertEquals(40f, chart.data.getDataSetByIndex(0).getEntryForIndex(0).y)
        // The first band icon drops Home, the 2.4 GHz scan at 2437 MHz, and leaves only Office.
        fragment.binding.header.imageViewBandOne.performClick()
        waitUntil { labels() == listOf("Office") }

        fragment.binding.header.imageViewSetting.performClick()
        // nextStartedActivity removes the intent it returns, so the next call reads the share
        // intent that the close icon starts.
        assertEquals(UserSetting::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.binding.header.imageviewClose.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared through a content URI whose authority is the package name plus
        // fileprovider.
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
    }

    @Test
    fun formattersFollowTheirRules() {
        val signal = SignalLabelFormatter(1)
        // With argument 1 the negated value gets a strength word: 60 reads Poor, 55 and 50 read
        // Fair, 30 reads Strong, and 101 gets no word.
        assertEquals("-60 Poor", signal.format(60f))
        assertEquals("-55 Fair", signal.format(55f))
        assertEquals("-50 Fair", signal.format(50f))
        assertEquals("-30 Strong", signal.format(30f))
        assertEquals("-101", signal.format(101f))
        // With argument 0 there is no word, and 42.7 is cut to 42.
        assertEquals("42", SignalLabelFormatter(0).format(42.7f))

        val ssids = AxisLabelFormatter()
        ssids.data = arrayListOf(AccessPoint("Home", "aa", -40, 2437, 6, 1f))
        // With data set, value 1 gives the first access point's SSID, and 2, past the one-item
        // list, gives Hidden SSID.
        assertEquals("Home", ssids.format(1f))
        assertEquals("Hidden SSID", ssids.format(2f))
        // Without data the value is printed with the given number of decimals and a grouping
        // separator. With 0 decimals, 3.7 rounds up to 4, while the signal formatter cut 42.7
        // down.
        assertEquals("1,234.50", AxisLabelFormatter(2).format(1234.5f))
        assertEquals("4", AxisLabelFormatter(0).format(3.7f))
    }
}
