/*
 * Wraps the edge-to-edge window setting so Java callers reach it as a static call.
 */
package utils

import android.app.Activity
import androidx.core.view.WindowCompat

object ActivityUtils {
    /** Lets the content fit inside the system bars (true) or draw behind them (false). */
    @JvmStatic
    fun configureWindow(activity: Activity, fitSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, fitSystemWindows)
    }
}
