/*
 * Opens the meter tab and checks both states of MeterViewFragment. With location, the speedometer
 * shows three colored sections and the content while the stub is hidden. Without location, the
 * stub shows and its grant button requests fine and coarse location.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.destroyStarted
import testing.prepare
import testing.shownFragment
import testing.startMain
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MeterViewFragmentTest {
    @After
    fun tearDown() = destroyStarted()

    /**
     * prepare runs before startMain, so the permission state is already set when the fragment
     * first chooses between content and stub.
     */
    private fun openMeter(location: Boolean): MeterViewFragment {
        prepare(location = location)
        val activity = startMain()
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.meterViewFragment
        waitUntil { shownFragment(activity) is MeterViewFragment }
        return shownFragment(activity) as MeterViewFragment
    }

    @Test
    fun meterShowsThreeColouredSectionsAndTheTitle() {
        val fragment = openMeter(location = true)
        val context = fragment.requireContext()
        val colours = listOf(R.color.greatColor, R.color.goodColor, R.color.badColor).map { ContextCompat.getColor(context, it) }
        // The sections are compared in order, so greatColor must be the first section and badColor
        // the last.
        assertEquals(colours, fragment.binding.speedView.sections.map { it.color })
        assertEquals(context.getString(R.string.content), fragment.binding.toolbar.tvTitle.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.clContent.visibility)
        // stubBinding is set even with location, so the stub exists in both states and is only
        // hidden here.
        assertEquals(View.GONE, fragment.stubBinding!!.clParent.visibility)
        assertNull(fragment.interstitialAd)
    }

    @Test
    fun withoutLocationTheStubShows() {
        val fragment = openMeter(location = false)
        assertEquals(View.VISIBLE, fragment.stubBinding!!.clParent.visibility)
        assertEquals(View.GONE, fragment.binding.clContent.visibility)

        fragment.stubBinding!!.grantButton.performClick()
        val request = shadowOf(fragment.requireActivity()).lastRequestedPermission!!
        // Both location permissions are requested together in one request.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        assertEquals(1112, request.requestCode)
    }
}
