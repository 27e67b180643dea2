/*
 * Hooks MainActivity's field injection into the activity's context-available callback, casting the
 * component the activity supplies to its injector interface.
 */
package app.inject

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MainActivity
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MainActivity_GeneratedInjector

/** Injects MainActivity once, when its context is available, before onCreate's body runs. */
class MainActivityListener(private val activity: MainActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so if injection throws, a later callback does not try
        // again.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(activity)
        }
    }
}
