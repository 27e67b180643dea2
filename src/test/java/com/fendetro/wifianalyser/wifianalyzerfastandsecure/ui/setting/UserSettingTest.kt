/*
 * Checks that UserSetting's switch shows the USER_NAME_STORED preference: off when unset, and on
 * once the DataStore holds true.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferences
import preferences.userDataStore
import testing.app
import testing.settle
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class UserSettingTest {
    @Test
    fun switchShowsTheStoredPreference() {
        val unset = Robolectric.buildActivity(UserSetting::class.java).setup().get()
        // settle lets the DataStore read finish, so an unchecked switch reflects the stored value
        // and not a read still under way.
        settle()
        assertFalse(unset.binding.switchPreference.isChecked)

        runBlocking { app().userDataStore.edit { it[UserPreferences.USER_NAME_STORED] = true } }
        val stored = Robolectric.buildActivity(UserSetting::class.java).setup().get()
        // A new activity reads the written value, and waitUntil polls because the switch updates
        // only after setup returns.
        waitUntil { stored.binding.switchPreference.isChecked }
    }
}
