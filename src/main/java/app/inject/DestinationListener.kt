/*
 * Keeps the activity's title in step with navigation: each destination change sets the title to
 * that destination's label, which may be null.
 */
package app.inject

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Titles the activity after the destination that is shown. */
class DestinationListener(private val activity: Activity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.title = destination.label
    }
}
